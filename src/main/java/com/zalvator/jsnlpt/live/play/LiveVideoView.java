package com.zalvator.jsnlpt.live.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalvator.jsnlpt.databinding.LiveVideoViewBinding;
import com.zalvator.jsnlpt.live.listener.DWLiveCoreHandler;

/**
 * The live room's video. The stream itself is drawn by the live SDK's player, which is not
 * here; this view keeps whether the stream plays, shows the loading note meanwhile and reports
 * the state to the room.
 */
public class LiveVideoView extends RelativeLayout {

    private final LiveVideoViewBinding binding;
    private boolean playing;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveVideoViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.audioRoot.setVisibility(GONE);
        DWLiveCoreHandler.getInstance().setVideoView(this);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        binding.videoProgressBar.setVisibility(VISIBLE);
        DWLiveCoreHandler.getInstance().onPlayStateChanged(true);
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        binding.videoProgressBar.setVisibility(GONE);
        DWLiveCoreHandler.getInstance().onPlayStateChanged(false);
    }

    public void release() {
        stop();
        DWLiveCoreHandler.getInstance().release();
    }
}
