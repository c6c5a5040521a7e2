/*
 * Receives Ali player snapshot callbacks for one CCAliPlayer; the bitmap and its size are accepted
 * but not used.
 */
package com.bokecc.stream.ali;

import android.graphics.Bitmap;

import com.aliyun.player.IPlayer;

class AliSnapShotListener implements IPlayer.OnSnapShotListener {
    final CCAliPlayer player;

    AliSnapShotListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onSnapShot(Bitmap bm, int with, int height) {

    }
}
