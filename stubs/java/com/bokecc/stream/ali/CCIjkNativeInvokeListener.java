package com.bokecc.stream.ali;

import android.os.Bundle;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Stand-in for the vendor stream SDK's ijk native hook (not served): leaves every native request
 * to the player's own handling.
 */
class CCIjkNativeInvokeListener implements IjkMediaPlayer.OnNativeInvokeListener {
    final CCIjkPlayer player;

    CCIjkNativeInvokeListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onNativeInvoke(int what, Bundle args) {
        return false;
    }
}
