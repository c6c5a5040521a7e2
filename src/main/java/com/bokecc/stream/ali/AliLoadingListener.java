/*
 * Maps the Ali player's loading callbacks onto its CCAliPlayer: loading begin sets BUFFERRING,
 * loading end sets BUFFERRED, and progress percent and speed are ignored.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliLoadingListener implements IPlayer.OnLoadingStatusListener {
    final CCAliPlayer player;

    AliLoadingListener(CCAliPlayer player) {
        this.player = player;
    }

    public void onLoadingBegin() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.BUFFERRING);
    }

    public void onLoadingProgress(int percent, float kbps) {

    }

    public void onLoadingEnd() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.BUFFERRED);
    }
}
