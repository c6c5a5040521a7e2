/*
 * Customises a GSY video player for course lessons. It shows a cover image loaded through Glide,
 * keeps the bottom control bar visible whenever the player is inline, shows the top bar only in
 * fullscreen, and switches the start icon between play and pause after UI state changes. Seek,
 * pause and resume positions go to an optional VideoProgressListener in whole seconds. When going
 * fullscreen, cloneParams copies the listener to the new player and startWindowFullscreen reloads
 * the remembered cover on it, so both players report and look alike.
 */
package com.zalvator.jsnlpt.course;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvator.jsnlpt.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class CourseLearnCoverVideo extends StandardGSYVideoPlayer {
    private ImageView coverImage;
    private ImageView startIcon;
    private View fullscreenButton;
    /**
     * Stored by loadCover so that startWindowFullscreen can load the same cover and placeholder
     * into the fullscreen copy.
     */
    private String coverUrl;
    private int placeholderResId;
    /**
     * Optional, and no positions are reported while it is null; cloneParams copies it into the
     * fullscreen player.
     */
    private VideoProgressListener progressListener;

    public CourseLearnCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseLearnCoverVideo(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage =  findViewById(R.id.thumb);
        startIcon = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        // Shows the thumbnail layout while the player is in state -1, normal or error, so the
        // cover is visible before playback and after a failure.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        startIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fullscreen this button does not leave fullscreen itself; it only notifies
                // mVideoAllCallBack, so without that callback the button does nothing there.
                if (isIfCurrentIsFullscreen()) {
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, CourseLearnCoverVideo.this);
                    }
                } else {
                    // Without a video URL the fullscreen player is not opened.
                    if (TextUtils.isEmpty(mUrl)) {
                        return;
                    }
                    startWindowFullscreen(context, true, true);
                }
            }
        });
    }

    @Override
    protected void onLossTransientAudio() {
        // Transient audio focus loss is ignored so playback keeps going
    }

    public void setOnProgressListener(VideoProgressListener l) {
        progressListener = l;
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        // After the base class applies the clear layout, the bottom bar is made visible again when
        // inline, so inline playback keeps its controls while fullscreen keeps the base behaviour.
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateTopContainerVisibility();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateStartIcon();
        updateTopContainerVisibility();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(mBottomContainer, VISIBLE);
        updateTopContainerVisibility();
        updateStartIcon();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        updateStartIcon();
        updateTopContainerVisibility();
        // On error the bars swap by mode: fullscreen shows the top bar and hides the bottom one,
        // and inline does the reverse.
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mTopContainer, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        Debuger.printfLog("Sample changeUiToNormal");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateTopContainerVisibility();
        updateStartIcon();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, VISIBLE);
        updateTopContainerVisibility();
        updateStartIcon();
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateStartIcon();
        updateTopContainerVisibility();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        setViewShowState(mBottomContainer, VISIBLE);
        updateTopContainerVisibility();
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        setViewShowState(mBottomContainer, VISIBLE);
        updateTopContainerVisibility();
        updateStartIcon();
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateTopContainerVisibility();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, VISIBLE);
        updateTopContainerVisibility();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players are cast to this class, so the fullscreen copy must be a
        // CourseLearnCoverVideo, or the cast throws ClassCastException.
        CourseLearnCoverVideo sf = (CourseLearnCoverVideo) from;
        CourseLearnCoverVideo st = (CourseLearnCoverVideo) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
        // Sharing the listener lets the fullscreen player report seeks, pauses and resumes to the
        // same receiver as the inline one.
        st.progressListener = sf.progressListener;
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        Debuger.printfLog("Sample changeUiToNormal");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
    }

    /**
     * The top bar is shown only in fullscreen; inline it is INVISIBLE rather than GONE, so it
     * still takes up its space in the layout.
     */
    private void updateTopContainerVisibility() {
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, VISIBLE);
        } else {
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // When the player is fullscreen, the screen is locked and locking is enabled, a tap only
        // reveals the lock button and returns, so the controls are not toggled.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        super.onClickUiToggle(e);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // For example, progress 50 on a 600000 ms video gives 50 * 600000 / 100000 = 300 seconds;
        // dividing by 100000 combines the /100 for the percentage with the /1000 from milliseconds
        // to seconds.
        if (progressListener != null) {
            // progress is a percentage; the result is in seconds
            progressListener.onSeekStart((int) (seekBar.getProgress() * getDuration() / 100000L));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (progressListener != null) {
            // Same conversion as at seek start, taken from the bar's position once tracking stops.
            progressListener.onSeekEnd((int) (seekBar.getProgress() * getDuration() / 100000L));
        }
    }

    @Override
    public void onVideoResume() {
        // The position is reported before the base class resumes playback; dividing by 1000
        // truncates, so 65400 ms is reported as 65.
        if (progressListener != null) {
            progressListener.onResume((int) (getCurrentPositionWhenPlaying() / 1000L));
        }
        super.onVideoResume();
    }

    @Override
    public void onVideoPause() {
        // Reported before the base class pauses, with the same truncating milliseconds-to-seconds
        // conversion.
        if (progressListener != null) {
            progressListener.onPause((int) (getCurrentPositionWhenPlaying() / 1000L));
        }
        super.onVideoPause();
    }

    @Override
    public int getLayoutId() {
        // init looks up the thumb, start and fullscreen ids in this layout and sets listeners on
        // two of them, so a layout without them fails there with a NullPointerException.
        return R.layout.item_video;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
        }
        updateTopContainerVisibility();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns the new fullscreen player. The cover is reloaded on it from the
        // stored URL, or, if there is no URL, only a non-zero placeholder is set directly.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        CourseLearnCoverVideo sampleCoverVideo = (CourseLearnCoverVideo) gsyBaseVideoPlayer;
        if (coverUrl != null) {
            sampleCoverVideo.loadCover(coverUrl, placeholderResId);
        }else if (placeholderResId != 0) {
            sampleCoverVideo.coverImage.setImageResource(placeholderResId);
        }
        return gsyBaseVideoPlayer;
    }

    public void loadCover(String coverUrl, int placeholderResId) {
        this.coverUrl = coverUrl;
        this.placeholderResId = placeholderResId;
        // The application context ties these Glide requests to the application rather than to the
        // hosting screen.
        com.bumptech.glide.RequestManager requestManager = Glide.with(getContext().getApplicationContext());
        // These become the default options of this request manager: frame(1000000L) asks for the
        // frame at 1,000,000 microseconds (one second in) when the URL is a video, and the
        // placeholder doubles as the error image.
        requestManager.applyDefaultRequestOptions(
                new RequestOptions()
                        .frame(1000000L)
                        .centerCrop()
                        .placeholder(placeholderResId)
                        .error(placeholderResId) );
        requestManager.load(coverUrl).into(coverImage);

    }

    private void updateStartIcon() {
        // Only the playing state shows the pause icon; every other state, including buffering and
        // error, shows the play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startIcon.setImageResource(R.drawable.ic_video_pause);
        } else {
            startIcon.setImageResource(R.drawable.ic_video_play);
        }
    }

    /**
     * Every value passed to these callbacks is a whole number of seconds, truncated from the
     * player's milliseconds.
     */
    public interface VideoProgressListener {
        void onSeekStart(int currentSecond);

        void onSeekEnd(int currentSecond);

        void onPause(int currentSecond);

        void onResume(int currentSecond);
    }
}
