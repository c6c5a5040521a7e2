/*
 * Maps Ali player state changes onto its CCAliPlayer: only state 3 causes a change, to PLAYING,
 * and every other state is ignored.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliStateChangedListener implements IPlayer.OnStateChangedListener {
    final CCAliPlayer player;

    AliStateChangedListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onStateChanged(int state) {
        // 状态3为开始播放
        if (state == 3) {
            player.changeStatus(CCBasePlayer.CCPlayerStatus.PLAYING);
        }
    }
}
