package com.zalvator.jsnlpt.live.replay;

import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;

/**
 * What the replay player reports to the view that shows its video.
 */
public interface ReplayVideoListener {
    void addVideoView(HDMediaView view);

    void onBufferSpeed(float speed);

    void onBufferStart();

    void onBufferEnd();

    void onPrepared();

    void onError(int what);

    void onReset();
}
