package com.bokecc.stream.ali;

import vendor.player.api.Player;

/**
 * Size changes are ignored here. The ijk listener resizes the view.
 */
class AliVideoSizeListener implements Player.OnVideoSizeChangedListener {
    final CCAliPlayer player;

    AliVideoSizeListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }
}
