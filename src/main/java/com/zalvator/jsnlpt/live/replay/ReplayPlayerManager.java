/*
 * Plays one record at a time on a single shared CCIjkPlayer and passes its events on to two
 * listeners. The room sets the listeners, the document view, the record id and an optional start
 * position, and then calls start or resume. start either keeps the open player or releases it and
 * builds a new one, hands its video view to the ReplayVideoListener and prepares it. The player
 * calls back into onPlayerStatusChange and onPlayerError, which turn states into listener calls
 * and apply the pending start position. release closes the player, destroy also forgets the room's
 * state, and all of this lives in the one INSTANCE.
 */
package com.zalvator.jsnlpt.live.replay;

import android.content.Context;
import android.view.ViewGroup;

import com.bokecc.sdk.mobile.live.engine.DataEngine;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.RecordInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.bokecc.stream.ali.CCBasePlayer;
import com.bokecc.stream.ali.CCIjkPlayer;
import com.bokecc.stream.ali.CCPlayerListener;

import java.io.IOException;

/**
 * Plays the record the replay is logged into, on a CCIjkPlayer, and reports to the replay room's
 * controls (ReplayPlayerListener) and video view (ReplayVideoListener).
 */
public class ReplayPlayerManager implements CCPlayerListener {

    private static final String TAG = "ReplayPlayerManager";

    /**
     * The one shared manager. Every screen that calls getInstance sees the same player, listeners
     * and record id, so a room must set its own values before start and call destroy when it is
     * done.
     */
    private static final ReplayPlayerManager INSTANCE = new ReplayPlayerManager();

    /**
     * What the replay login set up for the room.
     */
    public static class RoomSettings {
        /**
         * Read by hasMarquee; null means no marquee.
         */
        private Marquee marquee;

        public Marquee getMarquee() {
            return marquee;
        }

        /**
         * Read from DWLiveReplay on each call rather than stored here, so it always reflects
         * DWLiveReplay's current record info.
         */
        public RecordInfo getRecordInfo() {
            return DWLiveReplay.getInstance().getRecordInfo();
        }
    }

    private final RoomSettings roomSettings = new RoomSettings();
    private ReplayPlayerListener replayListener;
    private ReplayVideoListener videoListener;
    private DocView documentView;
    /**
     * The record the room asks for. It is compared with playerRecordId to decide whether start and
     * resume can keep the open player.
     */
    private String recordId;
    /**
     * The record the player was opened with.
     */
    private String playerRecordId;
    /**
     * Null whenever no record is open. Every method checks it first, and release sets it back to
     * null.
     */
    private CCIjkPlayer player;
    /**
     * Pending start in ms, applied once. start applies it when the same record is already open,
     * and the PREPARED callback applies it after a new record opens. Both reset it to 0 so later
     * starts don't jump back. It is cast to int for seekTo.
     */
    private long startPosition;
    /**
     * Set by seekTo and cleared by the SEEKED status or by release, so isSeeking stays true from
     * the request until the seek lands.
     */
    private boolean seeking;

    public static ReplayPlayerManager getInstance() {
        return INSTANCE;
    }

    public void setReplayListener(ReplayPlayerListener replayListener) {
        this.replayListener = replayListener;
    }

    public void setVideoListener(ReplayVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setDocumentView(DocView documentView) {
        this.documentView = documentView;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Plays the record set by setRecordId: the one already open carries on, another one is
     * opened in place of it. Before the replay login there is nothing to play.
     */
    public void start(Context context) {
        // The play URL comes from DWLiveReplay's record info, so without a login response the call
        // only logs and returns.
        DataEngine dataEngine = DWLiveReplay.getInstance().getDataEngine();
        if (dataEngine == null || dataEngine.getReplayLoginResponse() == null) {
            ELog.e(TAG, "start error,please login first");
            return;
        }
        // The same record is already open, so no new player is built: any pending start position
        // is applied and play resumes. Example: setStartPosition(30000) followed by start seeks to
        // 30 s and clears the 30000.
        if (player != null && recordId != null && recordId.equals(playerRecordId)) {
            if (startPosition > 0) {
                seekTo((int) startPosition);
                startPosition = 0;
            }
            player.start();
            if (replayListener != null) {
                replayListener.onPlay();
            }
            return;
        }
        // A different record, or none open: the old player is released first, so the listeners get
        // onReset and onPlayStopped before the new player exists.
        release();
        player = new CCIjkPlayer(context, false, this);
        // Stored before the URL is set, so a repeated start for the same record reuses this
        // player.
        playerRecordId = recordId;
        // The player's texture view is wrapped in an HDMediaView that fills its parent, and the
        // video listener puts it on screen.
        HDMediaView mediaView = new HDMediaView(context);
        mediaView.addView(player.getTextureView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (videoListener != null) {
            videoListener.addVideoView(mediaView);
        }
        try {
            player.setPlayerURL(getRecordInfo().getPlayUrl());
        } catch (IOException e) {
            ELog.e(TAG, "open record " + recordId + " failed: " + e.getMessage());
            // Clearing playerRecordId makes the next start open the record again. Both listeners
            // then get an error with code 0.
            playerRecordId = null;
            onPlayerError(CCBasePlayer.CCPlayerError.URLINVALID, 0);
            return;
        }
        // Setup continues in onPlayerStatusChange: on PREPARED the duration is reported and any
        // start position is applied.
        player.prepare();
    }

    /**
     * Carries on a paused record; otherwise the same as start.
     */
    public void resume(Context context) {
        // Only a paused player on the requested record is simply restarted. Any other case (no
        // player, another record, idle or completed) goes to start, which chooses between reusing
        // and reopening.
        if (player != null && CCBasePlayer.CCPlayerStatus.PAUSEED == player.getPlayState()
                && recordId != null && recordId.equals(playerRecordId)) {
            player.start();
            if (replayListener != null) {
                replayListener.onPlay();
            }
            return;
        }
        start(context);
    }

    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
        if (replayListener != null) {
            replayListener.onPause();
        }
    }

    /**
     * Closes the record that is open.
     */
    public void release() {
        if (player == null) {
            return;
        }
        // The listeners are told only after player is null, so a listener that calls isPlaying or
        // getStatus sees false or IDLE.
        player.stop();
        player.release();
        player = null;
        playerRecordId = null;
        seeking = false;
        if (videoListener != null) {
            videoListener.onReset();
        }
        if (replayListener != null) {
            replayListener.onPlayStopped();
        }
    }

    /**
     * Closes the record and forgets the room's views; the replay room is closing.
     */
    public void destroy() {
        // release runs while the listeners are still set, so they get onReset and onPlayStopped
        // before being dropped.
        release();
        replayListener = null;
        videoListener = null;
        documentView = null;
        recordId = null;
        startPosition = 0;
    }

    /**
     * @param startPosition where the next opened record starts, in ms
     */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void seekTo(int position) {
        if (player == null) {
            return;
        }
        // The flag goes up before the request is made; the SEEKED status clears it.
        seeking = true;
        player.seekTo(position);
    }

    /**
     * Seeks to the progress (ms); a record that ended or is paused plays again from there.
     */
    public void seekToProgress(int progress, boolean first) {
        if (player == null) {
            return;
        }
        seekTo(progress);
        // A paused or completed record starts again after the seek and onPlay is sent; a record
        // that is playing only seeks.
        if (!player.isPlaying()) {
            player.start();
            if (replayListener != null) {
                replayListener.onPlay();
            }
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isSeeking() {
        return seeking;
    }

    public boolean hasDocument() {
        return documentView != null;
    }

    /**
     * The document is the main view whenever the record has one.
     */
    public boolean isDocMode() {
        return hasDocument();
    }

    public boolean hasMarquee() {
        return roomSettings.getMarquee() != null;
    }

    /**
     * 1: the document fits the view's width.
     */
    public int getDocumentDisplayMode() {
        return 1;
    }

    public RoomSettings getRoomSettings() {
        return roomSettings;
    }

    public RecordInfo getRecordInfo() {
        return roomSettings.getRecordInfo();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public CCBasePlayer.CCPlayerStatus getStatus() {
        // Reads IDLE when there is no player, so callers need not check for null.
        return player == null ? CCBasePlayer.CCPlayerStatus.IDLE : player.getPlayState();
    }

    public CCBasePlayer.CCPlayerStatus getPlayerStatus() {
        return getStatus();
    }

    @Override
    public void onPlayerStatusChange(CCBasePlayer.CCPlayerStatus status) {
        // Maps player states to listener calls; states not listed are ignored.
        switch (status) {
            case PREPARED:
                if (replayListener != null) {
                    // The first point where the player knows the duration. After reporting it, any
                    // pending start position is applied once and cleared.
                    replayListener.onDurationLoaded(player.getDuration());
                }
                if (startPosition > 0) {
                    seekTo((int) startPosition);
                    startPosition = 0;
                }
                break;
            case BUFFERRING:
                if (videoListener != null) {
                    videoListener.onBufferStart();
                }
                break;
            case BUFFERRED:
                if (videoListener != null) {
                    // The buffer speed is read just before the end of buffering is announced.
                    videoListener.onBufferSpeed(player.getBufferSpeed());
                    videoListener.onBufferEnd();
                }
                break;
            case PLAYING:
                // The first picture is on screen.
                if (videoListener != null) {
                    videoListener.onPrepared();
                }
                // onPlay is also sent by start, resume and seekToProgress, so the controls can
                // receive it twice for one start.
                if (replayListener != null) {
                    replayListener.onPlay();
                }
                break;
            case SEEKED:
                // Cleared before the controls are told, so isSeeking reads false inside
                // onSeekComplete.
                seeking = false;
                if (replayListener != null) {
                    replayListener.onSeekComplete();
                }
                break;
            case COMPLETED:
                if (replayListener != null) {
                    replayListener.onPlayComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onPlayerError(CCBasePlayer.CCPlayerError error, int code) {
        // Both listeners get only the numeric code; the error kind is not passed on, and the
        // player stays open.
        if (videoListener != null) {
            videoListener.onError(code);
        }
        if (replayListener != null) {
            replayListener.onPlayError(code);
        }
    }
}
