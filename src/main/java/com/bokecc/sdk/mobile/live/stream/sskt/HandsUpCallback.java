/*
 * Second step of the hands-up chain, receiving the HandsManager hands-up result. On success it
 * starts preview and publishing with the context and type held by TalkerCallback; on failure it
 * returns the client to the default role and reports onRtcFailed.
 */
package com.bokecc.sdk.mobile.live.stream.sskt;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sskt.base.CCAtlasClient;

import interact.hands.core.HandsCallback;

public class HandsUpCallback implements HandsCallback<Void>{

    final TalkerCallback talkerCallback;

    HandsUpCallback(TalkerCallback talkerCallback) {
        this.talkerCallback = talkerCallback;
    }

    @Override
    public void onSuccess(Void aVoid) {
        ELog.d("ClassRtcClient", "handsup  onSuccess");
        talkerCallback.classRtcClient.startPreview(talkerCallback.context, talkerCallback.connectType);
    }

    @Override
    public void onFailure(String s) {
        ELog.e("ClassRtcClient", "handsup  onFailure  s = " + s);
        // No handsDown or stopPreview here, because no preview has been started at this step.
        CCAtlasClient.getInstance().changeToDefaultRole(new DefaultRoleCallback(HandsUpCallback.this));
        if (talkerCallback.classRtcClient.listener != null) {
            talkerCallback.classRtcClient.listener.onRtcFailed();
        }
    }

}
