/*
 * Plays the room's live stream on a CCIjkPlayer whose texture view fills the container, and tells
 * the DWLiveCoreHandler singleton when the picture starts and stops. play() builds a player only
 * when none exists and a stream URL is known. stop() tears the player down and reports a stop only
 * if a start was reported, so the handler sees each change once. Player callbacks arrive through
 * CCPlayerListener, and an error ends in stop().
 */
package com.zalvator.jsnlpt.live.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.stream.ali.CCBasePlayer;
import com.bokecc.stream.ali.CCIjkPlayer;
import com.bokecc.stream.ali.CCPlayerListener;
import com.zalvator.jsnlpt.databinding.LiveVideoViewBinding;
import com.zalvator.jsnlpt.live.listener.DWLiveCoreHandler;

import java.io.IOException;

/**
 * The live room's video: plays the stream of the room logged into on a CCIjkPlayer with its live
 * options, shows the loading note until the picture starts, and reports the state to the room.
 */
public class LiveVideoView extends RelativeLayout implements CCPlayerListener {

    private final LiveVideoViewBinding binding;
    private CCIjkPlayer player;
    /**
     * Set on the first PLAYING status and cleared in stop(). It decides whether either state
     * change is reported to the handler.
     */
    private boolean playing;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveVideoViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.audioRoot.setVisibility(GONE);
        binding.videoProgressBar.setVisibility(GONE);
        // Registers with the handler singleton during construction, so the room can reach this
        // view as soon as it is inflated.
        DWLiveCoreHandler.getInstance().setVideoView(this);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Opens the room's stream. Before the login, or while the anchor is off, there is none.
     */
    public void play() {
        String url = DWLive.getInstance().getStreamUrl();
        // A second call while a player exists does nothing, so stop() must run before the stream
        // can be reopened.
        if (player != null || url == null) {
            return;
        }
        player = new CCIjkPlayer(getContext(), true, this);
        binding.liveVideoContainer.addView(player.getTextureView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.videoProgressBar.setVisibility(VISIBLE);
        try {
            player.setPlayerURL(url);
        } catch (IOException e) {
            // Goes through the error callback, which logs and calls stop(). That releases the
            // half-built player and removes its view.
            onPlayerError(CCBasePlayer.CCPlayerError.URLINVALID, 0);
            return;
        }
        player.prepare();
    }

    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
        // Released and nulled so that a later play() builds a fresh player.
        player.release();
        player = null;
        binding.liveVideoContainer.removeAllViews();
        binding.videoProgressBar.setVisibility(GONE);
        if (playing) {
            playing = false;
            DWLiveCoreHandler.getInstance().onPlayStateChanged(false);
        }
    }

    public void release() {
        stop();
        DWLiveCoreHandler.getInstance().release();
    }

    @Override
    public void onPlayerStatusChange(CCBasePlayer.CCPlayerStatus status) {
        // The first picture is on screen.
        if (status == CCBasePlayer.CCPlayerStatus.PLAYING && !playing) {
            playing = true;
            binding.videoProgressBar.setVisibility(GONE);
            DWLiveCoreHandler.getInstance().onPlayStateChanged(true);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onPlayerError(CCBasePlayer.CCPlayerError error, int code) {
        ELog.e("LiveVideoView", "stream failed: " + error + " " + code);
        stop();
    }
}
