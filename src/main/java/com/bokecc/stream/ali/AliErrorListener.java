package com.bokecc.stream.ali;

import vendor.player.api.Player;
import vendor.player.api.bean.PlayerError;

class AliErrorListener implements Player.OnErrorListener {
    final CCAliPlayer player;

    AliErrorListener(CCAliPlayer player) {
        this.player = player;
    }

    public void onError(PlayerError errorInfo) {
        // ERROR is set before the listener check, so the status changes even when no listener is
        // registered.
        player.changeStatus(CCBasePlayer.CCPlayerStatus.ERROR);
        if (player.hdsPlayerStatusListener != null) {
            CCBasePlayer.CCPlayerError error = CCBasePlayer.CCPlayerError.PLAY;
            errorInfo.getCode();
            // 存在监听器时总是抛出NullPointerException
            throw null;
        }
    }
}
