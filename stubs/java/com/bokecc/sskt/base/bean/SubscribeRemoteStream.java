package com.bokecc.sskt.base.bean;

import com.bokecc.stream.bean.CCStream;

/**
 * Stand-in for the vendor classroom SDK's remote stream offer (not served): whose stream it is.
 */
public class SubscribeRemoteStream {
    private final String userId;
    private final CCStream remoteStream;

    public SubscribeRemoteStream(String userId, CCStream remoteStream) {
        this.userId = userId;
        this.remoteStream = remoteStream;
    }

    public String getUserId() {
        return userId;
    }

    public CCStream getRemoteStream() {
        return remoteStream;
    }
}
