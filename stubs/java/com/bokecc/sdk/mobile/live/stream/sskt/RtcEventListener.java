package com.bokecc.sdk.mobile.live.stream.sskt;

import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * Stand-in for the vendor live SDK's co-host event callback (not served), which ClassRtcClient
 * reports to.
 */
public interface RtcEventListener {
    void onRtcFailed();

    void onLocalViewReady(HDMediaView view);

    void onAudio(String userId, boolean enabled, boolean fromSelf);

    void onVideo(String userId, boolean enabled, boolean fromSelf);

    void onDisconnect();

    void onServerDisconnected();

    void onServerPublishFail();

    void onServerPublishSuc();

    void onStreamAllowSub(SubscribeRemoteStream stream);

    void onStreamError();

    void onRemoteStreamRemoved(String userId);
}
