/*
 * Holds the controls shared by the replay screen. initView binds the views, wires the play, full
 * screen, close, switch and seek handlers, sets the bars for the current orientation, and then
 * calls the subclass's initPlayer. A subclass supplies the player's state and actions through the
 * abstract methods, and the layout drives a once-a-second progress loop from them. Portrait and
 * landscape each have their own bar, time label and play button, and the setters write both so
 * that rotating shows the same state. Clicks that leave the layout go to one
 * ReplayRoomStatusListener, and nothing is sent while none is set.
 */
package com.zalvator.jsnlpt.live.replay;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.RecordInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.sdk.mobile.live.widget.MarqueeView;
import com.zalvator.jsnlpt.databinding.ReplayRoomLayoutBinding;
import com.zalvator.jsnlpt.live.BaseRelativeLayout;
import com.zalvator.jsnlpt.util.TimeFormat;

/**
 * The controls over the replay's video: title, play button, progress, full screen, close,
 * switching video and document, and the tip shown when playing fails or ends. The subclass
 * joins them to the player.
 * <p>
 * initView runs inside the constructor, before this class's field initializers, so the fields
 * it sets have none.
 */
public abstract class BaseReplayRoomLayout extends BaseRelativeLayout {

    /**
     * Receives the clicks the host screen must act on. switchVideoDoc gets the new doc mode after
     * it has flipped.
     */
    public interface ReplayRoomStatusListener {
        void onBackClick();

        void fullScreen();

        void switchFloatView();

        void switchVideoDoc(boolean isDoc);
    }

    /**
     * Delay between progress ticks, in milliseconds, as passed to postDelayed.
     */
    private static final long PROGRESS_PERIOD_MS = 1000;

    protected DocView documentView;
    protected View documentButton;
    protected View fullDocumentButton;
    protected MarqueeView marqueeView;
    protected View topLayout;
    protected View bottomLayout;
    protected View tipLayout;
    protected TextView tipText;
    protected TextView tipButton;
    protected TextView durationText;
    protected TextView fullDurationText;
    protected TextView titleText;
    protected View playButton;
    protected View fullPlayButton;
    /**
     * The layer over the player; the replay screen hides it while a record logs in.
     */
    View playerLayer;

    private ReplayRoomLayoutBinding binding;
    private ReplayRoomStatusListener roomStatusListener;
    /**
     * Tracks which bar is shown. Only changeScreenMode sets it, and getPlaySeekBar reads it.
     */
    private boolean fullScreenMode;
    /**
     * Flipped by either switch button, so portrait and landscape share one value. It starts false.
     */
    private boolean docMode;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Skipped while isSeeking() is true, so the bars are not pulled away from a seek in
            // progress.
            if (!isSeeking()) {
                setPlayBarProgress((int) getCurrentPosition());
            }
            // Reposts only while playing, so the loop ends by itself once playback stops and must
            // be restarted through startProgressUpdate.
            if (isPlaying()) {
                postDelayed(this, PROGRESS_PERIOD_MS);
            }
        }
    };

    public BaseReplayRoomLayout(Context context) {
        super(context);
    }

    public BaseReplayRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseReplayRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The subclass provides the player's state and actions here. togglePlay(long) receives 0 from
     * the no-argument togglePlay.
     */
    protected abstract int getDocumentDisplayMode();

    protected abstract boolean hasDocument();

    protected abstract boolean isPlaying();

    protected abstract boolean isSeeking();

    protected abstract void initPlayer();

    protected abstract long getCurrentPosition();

    protected abstract void seekTo(int time);

    protected abstract void seekToProgress(boolean isFirst);

    protected abstract void togglePlay(long totalTime);

    @Override
    public void initView() {
        binding = ReplayRoomLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        documentButton = binding.videoDocSwitch;
        fullDocumentButton = binding.videoDocLandSwitch;
        marqueeView = binding.marqueeView;
        topLayout = binding.rlPortraitLiveTopLayout;
        bottomLayout = binding.bottomLayout;
        tipLayout = binding.idErrorLayout;
        tipText = binding.idMsgTips;
        tipButton = binding.idTry;
        durationText = binding.replayDuration;
        fullDurationText = binding.replayLandDuration;
        titleText = binding.tvPortraitLiveTitle;
        playButton = binding.replayPlayIcon;
        fullPlayButton = binding.replayLandPlayIcon;
        playerLayer = binding.replayDotLayout;

        playButton.setOnClickListener(v -> togglePlay());
        fullPlayButton.setOnClickListener(v -> togglePlay());
        // Clears both buttons' selected state, which stands for playing, before toggling from the
        // tip.
        tipButton.setOnClickListener(v -> {
            playButton.setSelected(false);
            fullPlayButton.setSelected(false);
            togglePlay();
        });
        binding.ivPortraitLiveFull.setOnClickListener(v -> {
            if (roomStatusListener != null) {
                roomStatusListener.fullScreen();
            }
        });
        binding.ivPortraitLiveClose.setOnClickListener(v -> {
            if (roomStatusListener != null) {
                roomStatusListener.onBackClick();
            }
        });
        // Both switch buttons share one listener so they flip the same docMode. The flag flips
        // even when no listener is set.
        View.OnClickListener switchListener = v -> {
            docMode = !docMode;
            if (roomStatusListener != null) {
                roomStatusListener.switchVideoDoc(docMode);
            }
        };
        documentButton.setOnClickListener(switchListener);
        fullDocumentButton.setOnClickListener(switchListener);
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the time labels follow a drag; the bars and the player move when the touch
                // ends.
                if (fromUser) {
                    showCurrentTime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the updater so it cannot move the thumb under the finger.
                stopProgressUpdate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Copies the dragged value to both bars, blocks further seeking, then seeks with
                // false and restarts the progress loop.
                setPlayBarProgress(seekBar.getProgress());
                setPlaySeekBarCanSeek(false);
                seekToProgress(false);
                startProgressUpdate();
            }
        };
        binding.replayProgressbar.setOnSeekBarChangeListener(seekListener);
        binding.replayLandProgressbar.setOnSeekBarChangeListener(seekListener);
        // Sets the bars for the orientation at inflation; onConfigurationChanged keeps them in
        // step afterwards.
        changeScreenMode(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Called last, after every view field and handler is set, so the subclass can use them.
        initPlayer();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeScreenMode(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public void togglePlay() {
        togglePlay(0);
    }

    /**
     * Full screen shows the landscape bottom bar in place of the portrait one.
     */
    public void changeScreenMode(boolean isFull) {
        fullScreenMode = isFull;
        // Also hides the full-screen button while in full screen and shows it again in portrait.
        binding.replayPortBottomLayout.setVisibility(isFull ? GONE : VISIBLE);
        binding.replayLandBottomLayout.setVisibility(isFull ? VISIBLE : GONE);
        binding.ivPortraitLiveFull.setVisibility(isFull ? GONE : VISIBLE);
    }

    public void setPortraitMode(boolean portrait) {
        // The flag is inverted: setPortraitMode(true) calls changeScreenMode(false).
        changeScreenMode(!portrait);
    }

    public void setMarquee(Marquee marquee) {
        // Only shows the marquee view. A null marquee leaves the view as it was, and nothing here
        // hides it again.
        if (marquee != null && marqueeView != null) {
            marqueeView.setVisibility(VISIBLE);
        }
    }

    public void startProgressUpdate() {
        // Removing first keeps a single pending runnable, so repeated starts do not stack several
        // loops.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    public void stopProgressUpdate() {
        removeCallbacks(progressUpdater);
    }

    public void setPlaySeekBarCanSeek(boolean canSeek) {
        binding.replayProgressbar.setCanSeek(canSeek);
        binding.replayLandProgressbar.setCanSeek(canSeek);
    }

    /**
     * The bar of the mode shown: the landscape one in full screen.
     */
    public RePlaySeekBar getPlaySeekBar() {
        return fullScreenMode ? binding.replayLandProgressbar : binding.replayProgressbar;
    }

    public void setSeekBarMax(int max) {
        // Both bars share the max, so the bar shown after a rotation keeps the same scale.
        binding.replayProgressbar.setMax(max);
        binding.replayLandProgressbar.setMax(max);
    }

    public void setPlayBarProgress(int progress) {
        binding.replayProgressbar.setProgress(progress);
        binding.replayLandProgressbar.setProgress(progress);
        // Both labels follow, so the time matches the thumb in either orientation.
        showCurrentTime(progress);
    }

    private void showCurrentTime(int progress) {
        String text = TimeFormat.formatDuration(progress);
        binding.replayCurrentTime.setText(text);
        binding.replayLandCurrentTime.setText(text);
    }

    /**
     * Shows the bars again in place of a tip, with the play button as the player is.
     */
    public void refreshControls() {
        topLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        tipLayout.setVisibility(GONE);
        // The selected state mirrors isPlaying() at the moment of the call.
        playButton.setSelected(isPlaying());
        fullPlayButton.setSelected(isPlaying());
    }

    /**
     * Plays the record again from the start.
     */
    public void restartPlay(boolean isFirst) {
        topLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        tipLayout.setVisibility(GONE);
        playButton.setSelected(true);
        fullPlayButton.setSelected(true);
        // Resets both bars and labels to zero before the subclass seeks with the given isFirst.
        setPlayBarProgress(0);
        seekToProgress(isFirst);
        startProgressUpdate();
    }

    public boolean isDocMode() {
        return docMode;
    }

    public void setSwitchText(boolean floatClosed) {
        documentButton.setSelected(floatClosed);
        fullDocumentButton.setSelected(floatClosed);
    }

    public void updateTitle() {
        RecordInfo record = ReplayPlayerManager.getInstance().getRecordInfo();
        // Without a record the old title stays.
        if (record != null) {
            titleText.setText(record.getTitle());
        }
    }

    public void setReplayRoomStatusListener(ReplayRoomStatusListener listener) {
        this.roomStatusListener = listener;
    }
}
