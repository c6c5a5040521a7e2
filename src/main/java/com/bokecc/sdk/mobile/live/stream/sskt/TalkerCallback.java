/*
 * First step of the hands-up chain, receiving the changeToTalker result. On success it raises a
 * hand with a HandsUpCallback that reads this object's fields; on failure it reports onRtcFailed
 * to the client's listener, with no role rollback.
 */
package com.bokecc.sdk.mobile.live.stream.sskt;

import android.content.Context;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.stream.live.rtc.BaseRtcClient;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

import interact.hands.core.HandsManager;

public class TalkerCallback implements CCAtlasCallBack{

    /**
     * These fields carry the handsUp arguments across the async calls until HandsUpCallback passes
     * them to startPreview.
     */
    final Context context;
    final ClassRtcClient classRtcClient;
    final BaseRtcClient.RtcConnectType connectType;

    TalkerCallback(ClassRtcClient classRtcClient, Context context, BaseRtcClient.RtcConnectType connectType) {
        this.classRtcClient = classRtcClient;
        this.context = context;
        this.connectType = connectType;
    }

    @Override
    public void onSuccess(Object o) {
        ELog.d("ClassRtcClient", "changeToTalker  onSuccess");
        HandsManager.getInstance().handsUp(new HandsUpCallback(TalkerCallback.this));
    }

    @Override
    public void onFailure(int i, String s) {
        ELog.e("ClassRtcClient", "changeToTalker  onFailure  s = " + s + "  i " + i);
        // Both the failure code and message are only logged; the listener receives onRtcFailed
        // with no details.
        if (classRtcClient.listener != null) {
            classRtcClient.listener.onRtcFailed();
        }
    }

}
