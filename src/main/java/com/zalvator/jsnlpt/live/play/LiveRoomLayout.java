/*
 * Controls laid over the live video that turn taps and room events into calls on its
 * LiveRoomStatusListener. Building it registers it as the shared live handler's player view, so
 * play state, notices and kicks reach it until release unregisters it. The switch button either
 * swaps video and document, tracking which one is main, or reopens a closed floating window. The
 * barrage starts on, and landscape shows the chat input in place of the full-screen button.
 */
package com.zalvator.jsnlpt.live.play;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo;
import com.zalvator.jsnlpt.databinding.LiveRoomLayoutBinding;
import com.zalvator.jsnlpt.live.barrage.BarrageLayout;
import com.zalvator.jsnlpt.live.listener.DWLiveCoreHandler;
import com.zalvator.jsnlpt.live.room.KeyboardHeightListener;
import com.zalvator.jsnlpt.live.room.LivePlayerView;
import com.zalvator.jsnlpt.util.KeyboardUtils;

import java.util.List;

import lib.toast.core.ToastUtil;

/**
 * The controls over the live room's video: title, full screen, close, switching video and
 * document, barrage, the landscape chat input and the no-stream and error notes. It hears the
 * room's play state and passes what the screen must do to its LiveRoomStatusListener.
 */
public class LiveRoomLayout extends RelativeLayout implements KeyboardHeightListener, LivePlayerView {

    /**
     * Every call into the listener is skipped while none is set.
     */
    public interface LiveRoomStatusListener {
        void onSwitchVideoDoc(boolean isVideoMain);

        void onOrientationToggle();

        void onKicked();

        void onFloatWindow();

        void onFloatDismiss();

        void onFullScreen();

        void onStreamStart();
    }

    private final LiveRoomLayoutBinding binding;
    private LiveRoomStatusListener listener;
    /**
     * Starts with the video as main; only the switch button and setVideoMain change it.
     */
    private boolean videoMain = true;
    /**
     * True once the floating window was closed; the switch button then brings it back.
     */
    private boolean floatClosed;

    public LiveRoomLayout(Context context) {
        this(context, null);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveRoomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The handler keeps one player view, so a later room layout replaces this one.
        DWLiveCoreHandler.getInstance().setLivePlayerView(this);
        binding.videoDocSwitch.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // Reopening clears floatClosed first and leaves videoMain as it was, so the next tap
            // swaps views again.
            if (floatClosed) {
                setSwitchText(false);
                listener.onFloatWindow();
            } else {
                // Flips the main view and reports the new value; e.g. true becomes false, and
                // onSwitchVideoDoc(false) means the document is main.
                videoMain = !videoMain;
                listener.onSwitchVideoDoc(videoMain);
            }
        });
        // A long press asks for the floating window to be dismissed and always consumes the press,
        // so no click follows.
        binding.videoDocSwitch.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onFloatDismiss();
            }
            return true;
        });
        binding.ivPortraitLiveFull.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFullScreen();
            }
        });
        // The close button does not close the room; it asks the listener to toggle orientation.
        binding.ivPortraitLiveClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOrientationToggle();
            }
        });
        // The button's selected state mirrors isStarted, set again after each toggle below.
        binding.ivBarrageControl.setSelected(true);
        binding.liveBarrage.start();
        binding.ivBarrageControl.setOnClickListener(v -> {
            if (binding.liveBarrage.isStarted()) {
                binding.liveBarrage.stop();
            } else {
                binding.liveBarrage.start();
            }
            binding.ivBarrageControl.setSelected(binding.liveBarrage.isStarted());
        });
        // Retry hides the error and toggles playback, which plays a stopped video but stops one
        // that is already playing.
        binding.idTry.setOnClickListener(v -> {
            binding.idErrorLayout.setVisibility(GONE);
            DWLiveCoreHandler.getInstance().togglePlay();
        });
        // An empty landscape input is ignored with no toast, and nothing is listed here; rows come
        // from the chat listener.
        binding.idPushChatSend.setOnClickListener(v -> {
            String text = binding.idPushChatInput.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            DWLive.getInstance().sendPublicChatMsg(text);
            binding.idPushChatInput.setText("");
            KeyboardUtils.hideSoftInput(binding.idPushChatInput);
        });
        // Sets visibility for the orientation at build time; updateLayout has to run again after a
        // rotation.
        updateLayout();
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        this.listener = listener;
    }

    public boolean isVideoMain() {
        return videoMain;
    }

    /**
     * Only sets the field, without telling the listener, so the screen must already show that
     * arrangement.
     */
    public void setVideoMain(boolean videoMain) {
        this.videoMain = videoMain;
    }

    /**
     * @param floatClosed whether the floating window was closed, so the switch button reopens it
     */
    public void setSwitchText(boolean floatClosed) {
        // The switch button's selected state marks the closed floating window.
        this.floatClosed = floatClosed;
        binding.videoDocSwitch.setSelected(floatClosed);
    }

    /**
     * Landscape shows the chat input over the video and hides the full-screen button.
     */
    public void updateLayout() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.idChatBottom.setVisibility(landscape ? VISIBLE : GONE);
        binding.ivPortraitLiveFull.setVisibility(landscape ? GONE : VISIBLE);
    }

    /**
     * Clears the lines on screen but leaves the barrage started, so new chat still shows.
     */
    public void pause() {
        binding.liveBarrage.removeAllViews();
    }

    public void release() {
        // Once unregistered, the handler's play-state calls no longer reach this view.
        binding.liveBarrage.stop();
        DWLiveCoreHandler.getInstance().setLivePlayerView(null);
    }

    public BarrageLayout getLiveBarrageLayout() {
        return binding.liveBarrage;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Lifts the landscape chat input by the keyboard height; a height of 0 or less puts it
        // back.
        binding.idChatBottom.setTranslationY(height > 0 ? -height : 0);
    }

    @Override
    public void onLiveStart() {
        // Posted to the view's queue so the views change on the UI thread; the handler calls
        // onPlayStateChanged(true) just before this.
        post(() -> {
            binding.noStreamRoot.setVisibility(GONE);
            binding.idErrorLayout.setVisibility(GONE);
            if (listener != null) {
                listener.onStreamStart();
            }
        });
    }

    /**
     * Audio mode, lines, qualities and buffer changes are ignored here.
     */
    @Override
    public void onAudioModeChanged(DWLive.LiveAudio audio) {
    }

    @Override
    public void onMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onLinesLoaded(List<LiveLineInfo> lines, int currentIndex) {
    }

    @Override
    public void onQualitiesLoaded(List<LiveQualityInfo> qualities, LiveQualityInfo current) {
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        // The no-stream note shows whenever the stream is not playing.
        binding.noStreamRoot.setVisibility(playing ? GONE : VISIBLE);
    }

    @Override
    public void onPlayResult(boolean success, String msg) {
        // A successful result leaves a shown error in place; onLiveStart hides it.
        if (!success) {
            binding.idMsgTips.setText(msg);
            binding.idErrorLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onBufferChanged(int percent) {
    }

    @Override
    public void onNotice(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onChatMessage(String msg) {
        // The barrage drops the text while it is stopped.
        binding.liveBarrage.addBarrage(msg);
    }

    @Override
    public void onKickOut() {
        // Being kicked out is left entirely to the listener.
        if (listener != null) {
            listener.onKicked();
        }
    }
}
