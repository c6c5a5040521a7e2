package com.bokecc.sdk.mobile.live.stream.sskt;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * Stand-in for the vendor live SDK's subscription record (not served): which remote stream a
 * view shows.
 */
public class SubscribeInfo {
    private final SubscribeRemoteStream subscribeRemoteStream;

    public SubscribeInfo(SubscribeRemoteStream subscribeRemoteStream) {
        this.subscribeRemoteStream = subscribeRemoteStream;
    }

    public SubscribeRemoteStream getSubscribeRemoteStream() {
        return subscribeRemoteStream;
    }
}
