/*
 * Player control layout for a replay, which forwards every player query and command to the
 * ReplayPlayerManager singleton and receives the player's events as its ReplayPlayerListener.
 * initPlayer registers this layout as the listener, hands over the document view, hides the
 * document buttons when there is no document, and shows the marquee and record title. The position
 * and seek state that the base layout asks for come from the manager. Playback callbacks start or
 * stop the progress updates, and most of them post their view changes to the view's queue. Audio,
 * dot, line and quality events are received but ignored here.
 */
package com.zalvator.jsnlpt.live.replay;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.engine.DataEngine;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.RecordInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDot;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLineInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQualityinfo;
import com.bokecc.stream.ali.CCBasePlayer;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.TimeFormat;

import lib.toast.core.ToastUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 直播回放布局
 * </pre>
 */
public class ReplayRoomLayout extends BaseReplayRoomLayout implements ReplayPlayerListener {

    public ReplayRoomLayout(Context context) {
        super(context);
    }

    public ReplayRoomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplayRoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // region override methods

    @Override
    protected int getDocumentDisplayMode() {
        // Falls back to mode 1 when there is no manager instance.
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        if (null != manager) {
            return manager.getDocumentDisplayMode();
        }
        return 1;
    }

    @Override
    protected boolean hasDocument() {
        // With no manager, the layout acts as if the replay had no document.
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        if (null != manager) {
            return manager.hasDocument();
        }
        return false;
    }

    @Override
    protected boolean isPlaying() {
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        return manager.isPlaying();
    }

    @Override
    protected boolean isSeeking() {
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        return manager.isSeeking();
    }

    @Override
    protected void initPlayer() {
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        if (null == manager) {
            return;
        }
        // After this registration, the player callbacks in this class start to arrive.
        manager.setReplayListener(this);
        manager.setDocumentView(documentView);
        // A replay without a document loses both the normal and the full-screen document button.
        if (!manager.hasDocument()) {
            documentButton.setVisibility(GONE);
            fullDocumentButton.setVisibility(GONE);
        }

        if (manager.hasMarquee()) {
            // The marquee view is only looked up and shown when the room has a marquee, and its
            // content is read from the room settings.
            marqueeView = findViewById(R.id.marquee_view);
            marqueeView.setVisibility(VISIBLE);
            setMarquee(ReplayPlayerManager.getInstance().getRoomSettings().getMarquee());
        }
        showRecordTitle();
    }

    @Override
    protected long getCurrentPosition() {
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        if (null == manager) {
            return 0;
        }
        // An unknown or zero duration reports position 0, so the bar stays at the start until the
        // duration is known.
        if (manager.getDuration() <= 0) {
            return 0;
        }
        long position;
        if (!isSeeking()) {
            // Within half a second of the end, the full duration is reported so the bar reaches
            // its end. Example: with duration 60000 and position 59700, the offset is 300, so
            // 60000 is returned; at 59000 the offset is 1000, so 59000 is returned. While seeking,
            // the raw position is always used.
            float offset = manager.getDuration() - manager.getCurrentPosition();
            // 大于0.5s 进度条更新时使用正常进度，反之显示进度条到头了
            position = offset < 500 ? (long) (manager.getDuration()) : (long) (manager.getCurrentPosition());
        } else {
            position = (long) (manager.getCurrentPosition());
        }
        return position;
    }

    @Override
    public void onPlay() {
        // Progress updates restart on every start of playback and are stopped again on error,
        // completion and stop.
        startProgressUpdate();
    }

    @Override
    public void onPause() {
        setKeepScreenOn(false);
    }

    @Override
    public void onSeekComplete() {
        setPlaySeekBarCanSeek(true);
    }

    @Override
    public void onException(DWLiveException e) {
        post(new Runnable() {
            @Override
            public void run() {
                // Metadata and document-page failures get a prefixed message; any other error
                // shows its own message unchanged.
                if (e.getErrorCode() == ErrorCode.GET_META_DATA_FAILED || e.getErrorCode() == ErrorCode.DOC_PAGE_INFO_FAILED) {
                    ToastUtil.show("元数据信息获取失败：" + e.getMessage());
                } else {
                    ToastUtil.show(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onPlayError(int code) {
        // Progress updates stop first, then the controls are hidden and the retry tip is shown on
        // the UI thread.
        stopProgressUpdate();
        post(new Runnable() {
            @Override
            public void run() {
                topLayout.setVisibility(INVISIBLE);
                bottomLayout.setVisibility(INVISIBLE);
                tipLayout.setVisibility(VISIBLE);
                tipText.setText("播放失败");
                tipButton.setText("点击重试");
            }
        });
    }

    @Override
    public void changeScreenMode(boolean isFull) {
        super.changeScreenMode(isFull);
    }

    @Override
    protected void seekTo(int time) {
        ReplayPlayerManager.getInstance().seekTo(time);
    }

    @Override
    protected void seekToProgress(boolean isFirst) {
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        if (null == manager) {
            return;
        }
        manager.seekToProgress(getPlaySeekBar().getProgress(), isFirst);
    }

    @Override
    protected void togglePlay(long totalTime) {
        ReplayPlayerManager manager = ReplayPlayerManager.getInstance();
        // Without a data engine or a login response, the call only logs an error, and the button
        // state and player are left as they were.
        DataEngine dataEngine = DWLiveReplay.getInstance().getDataEngine();
        if (null == dataEngine) {
            ELog.e("DWLiveReplay", "Not log in,please log in first");
        } else if (null == dataEngine.getReplayLoginResponse()) {
            ELog.e("DWLiveReplay", "start error,please login first");
        } else {
            CCBasePlayer.CCPlayerStatus status = manager.getPlayerStatus();
            // The selected state of playButton stands for playing: a press while selected pauses,
            // otherwise it starts. The normal and full-screen buttons are always changed together.
            if (playButton.isSelected()) {
                playButton.setSelected(false);
                fullPlayButton.setSelected(false);
                manager.pause();
            } else {
                playButton.setSelected(true);
                fullPlayButton.setSelected(true);
                // A start time above 0 is set before starting; 0 or less keeps the player's own
                // position.
                if (totalTime > 0) {
                    manager.setStartPosition(totalTime);
                }
                tipLayout.setVisibility(GONE);
                // A player in the COMPLETED state is restarted through restartPlay instead of
                // start.
                if (CCBasePlayer.CCPlayerStatus.COMPLETED == status) {
                    restartPlay(false);
                } else {
                    manager.start(getContext());
                }
            }
        }
    }

    /**
     * Audio information needs no view change in this layout.
     */
    @Override
    public void onAudioInfo(DWLiveReplay.Audio audio) {

    }


    @Override
    public void onDurationLoaded(long duration) {
        startProgressUpdate();
        post(new Runnable() {
            @Override
            public void run() {
                // The duration is rounded to whole seconds before display and use as the seek bar
                // maximum. Example: 125400 ms becomes 125000, and 125600 ms becomes 126000.
                long ms = Math.round(duration / 1000.0) * 1000L;
                String text = TimeFormat.formatDuration(ms);
                durationText.setText(text);
                fullDurationText.setText(text);
                setSeekBarMax((int) ms);
                setPlaySeekBarCanSeek(true);
                refreshControls();
            }
        });
    }

    /**
     * Replay dots, lines and qualities are not shown by this layout.
     */
    @Override
    public void onReplayDots(List<ReplayDot> dot) {

    }

    @Override
    public void onLineInfo(List<ReplayLineInfo> line, int loadingRate) {

    }

    @Override
    public void onQualityInfo(List<ReplayQualityinfo> list, ReplayQualityinfo info) {

    }

    @Override
    public void onPlayComplete() {
        stopProgressUpdate();
        // Resets both play buttons to not selected and the bar to 0, so the next togglePlay takes
        // its start branch, where the COMPLETED status leads to restartPlay.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                topLayout.setVisibility(INVISIBLE);
                bottomLayout.setVisibility(INVISIBLE);
                tipLayout.setVisibility(VISIBLE);
                tipText.setText("播放结束");
                tipButton.setText("重新播放");
                playButton.setSelected(false);
                fullPlayButton.setSelected(false);
                setPlayBarProgress(0);
            }
        });
    }

    @Override
    public void onPlayStopped() {
        // Only the progress updates stop; the controls and the tip are left unchanged.
        stopProgressUpdate();
    }

    /**
     * 显示回放标题
     */
    public void showRecordTitle() {
        // The title stays as it was when no record information is available yet.
        RecordInfo record = ReplayPlayerManager.getInstance().getRecordInfo();
        if (null != record) {
            titleText.setText(record.getTitle());
        }
    }

    // endregion
}
