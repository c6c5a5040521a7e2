/*
 * Forwards the Ali player's playback-completion callback to its CCAliPlayer as a COMPLETED status
 * change.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliCompletionListener implements IPlayer.OnCompletionListener {
    final CCAliPlayer player;

    AliCompletionListener(CCAliPlayer player) {
        this.player = player;
    }

    public void onCompletion() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.COMPLETED);
    }
}
