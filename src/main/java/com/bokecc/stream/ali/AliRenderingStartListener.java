/*
 * Signals its CCAliPlayer when the Ali player starts rendering, by setting the RenderingStart
 * status, which is a different value from PLAYING.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliRenderingStartListener implements IPlayer.OnRenderingStartListener {
    final CCAliPlayer player;

    AliRenderingStartListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onRenderingStart() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.RenderingStart);
    }
}
