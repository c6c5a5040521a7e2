package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * Stand-in for the vendor classroom SDK's stream events (not served).
 */
public interface OnNotifyStreamListener {
    void onStreamAllowSub(SubscribeRemoteStream stream);

    void onStreamRemoved(SubscribeRemoteStream stream);

    void onStreamError();

    void onStudentDownMai();

    void onTryToConnection();
}
