/*
 * Callbacks a live-room player reports through: stream start, audio mode, the line list with the
 * current index, the quality list with the current quality, play state and result, buffer
 * percentage, notices, chat text and kick-out.
 */
package com.zalvator.jsnlpt.live.room;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.LiveQualityInfo;

import java.util.List;

public interface LivePlayerView {
    void onLiveStart();
    void onAudioModeChanged(DWLive.LiveAudio audio);
    void onMessage(String msg);
    void onLinesLoaded(List<LiveLineInfo> lines, int currentIndex);
    void onQualitiesLoaded(List<LiveQualityInfo> qualities, LiveQualityInfo current);
    void onPlayStateChanged(boolean playing);
    void onPlayResult(boolean success, String msg);
    void onBufferChanged(int percent);
    void onNotice(String msg);
    void onChatMessage(String msg);
    void onKickOut();
}
