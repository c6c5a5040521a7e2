package com.bokecc.stream.ali;

import vendor.player.api.Player;
import vendor.player.api.bean.PlayerError;

/**
 * Both callbacks are empty, so track changes never affect player status.
 */
class AliTrackChangedListener implements Player.OnTrackChangedListener {
    final CCAliPlayer player;

    AliTrackChangedListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onChangedSuccess(com.aliyun.player.nativeclass.b aFormat) {

    }

    @Override
    public void onChangedFail(com.aliyun.player.nativeclass.b aFormat, PlayerError aError) {

    }
}
