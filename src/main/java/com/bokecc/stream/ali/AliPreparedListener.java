package com.bokecc.stream.ali;

import vendor.player.api.Player;

class AliPreparedListener implements Player.OnPreparedListener {
    final CCAliPlayer player;

    AliPreparedListener(CCAliPlayer player) {
        this.player = player;
    }

    /**
     * Finished preparation is reported as PREPARED.
     */
    public void onPrepared() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.PREPARED);
    }
}
