/*
 * Tells its CCAliPlayer that an Ali seek has completed by changing its status to SEEKED; nothing
 * else is passed on.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliSeekCompleteListener implements IPlayer.OnSeekCompleteListener {
    final CCAliPlayer player;

    AliSeekCompleteListener(CCAliPlayer player) {
        this.player = player;
    }

    public void onSeekComplete() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.SEEKED);
    }
}
