/*
 * Reports to its CCAliPlayer that the Ali player has finished preparing, by changing that player's
 * status to PREPARED.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliPreparedListener implements IPlayer.OnPreparedListener {
    final CCAliPlayer player;

    AliPreparedListener(CCAliPlayer player) {
        this.player = player;
    }

    public void onPrepared() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.PREPARED);
    }
}
