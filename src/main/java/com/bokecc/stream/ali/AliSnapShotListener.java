package com.bokecc.stream.ali;

import android.graphics.Bitmap;

import vendor.player.api.Player;

/**
 * The snapshot bitmap is neither stored nor forwarded.
 */
class AliSnapShotListener implements Player.OnSnapShotListener {
    final CCAliPlayer player;

    AliSnapShotListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onSnapShot(Bitmap bm, int with, int height) {

    }
}
