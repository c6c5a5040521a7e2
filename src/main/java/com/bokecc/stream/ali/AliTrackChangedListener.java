/*
 * Receives the Ali player's track-switch results for one CCAliPlayer, either success with the new
 * track or failure with track and error info; neither handler acts on them.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

class AliTrackChangedListener implements IPlayer.OnTrackChangedListener {
    final CCAliPlayer player;

    AliTrackChangedListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onChangedSuccess(com.aliyun.player.nativeclass.TrackInfo aFormat) {

    }

    @Override
    public void onChangedFail(com.aliyun.player.nativeclass.TrackInfo aFormat, ErrorInfo aError) {

    }
}
