/*
 * Logs the result of the changeToDefaultRole call that HandsUpCallback makes when raising a hand
 * fails; it keeps the HandsUpCallback that created it but only logs under the ClassRtcClient tag.
 */
package com.bokecc.sdk.mobile.live.stream.sskt;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class DefaultRoleCallback implements CCAtlasCallBack{

    final HandsUpCallback handsUpCallback;

    DefaultRoleCallback(HandsUpCallback handsUpCallback) {
        this.handsUpCallback= handsUpCallback;
    }

    @Override
    public void onSuccess(final Object o) {
        ELog.d("ClassRtcClient", "changeToDefaultRole  onSuccess");
    }

    @Override
    public void onFailure(int i, final String s) {
        ELog.e("ClassRtcClient", "changeToDefaultRole  onFailure" + s);
    }

}
