/*
 * Receives Ali video size changes for one CCAliPlayer; the width and height are not passed on.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliVideoSizeListener implements IPlayer.OnVideoSizeChangedListener {
    final CCAliPlayer player;

    AliVideoSizeListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }
}
