/*
 * Callbacks the replay player sends to the room's controls. ReplayPlayerManager calls onPlay,
 * onPause, onSeekComplete, onPlayError, onDurationLoaded, onPlayComplete and onPlayStopped.
 */
package com.zalvator.jsnlpt.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDot;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLineInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQualityinfo;

import java.util.List;

/**
 * What the replay player reports to the replay room's controls.
 */
public interface ReplayPlayerListener {
    void onPlay();

    void onPause();

    /**
     * Sent when the player reports SEEKED, after isSeeking has turned false.
     */
    void onSeekComplete();

    void onException(DWLiveException e);

    /**
     * code is the player's error code; it is 0 when the record's URL could not be set.
     */
    void onPlayError(int code);

    void onAudioInfo(DWLiveReplay.Audio audio);

    /**
     * @param duration the record's length in ms
     */
    void onDurationLoaded(long duration);

    void onReplayDots(List<ReplayDot> dots);

    void onLineInfo(List<ReplayLineInfo> lines, int loadingRate);

    void onQualityInfo(List<ReplayQualityinfo> qualities, ReplayQualityinfo current);

    void onPlayComplete();

    /**
     * Sent by release after the player is closed, which is not the same as reaching the end
     * (onPlayComplete).
     */
    void onPlayStopped();
}
