package com.bokecc.stream.ali;

import vendor.player.api.Player;
import vendor.player.api.bean.InfoCode;
import vendor.player.api.bean.PlayerInfo;

class AliInfoListener implements Player.OnInfoListener {
    final CCAliPlayer player;

    AliInfoListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onInfo(PlayerInfo infoBean) {
        // The info code is read, but the status never changes, so info events have no effect.
        infoBean.getCode();
        InfoCode code = InfoCode.SwitchToSoftwareVideoDecoder;
    }
}
