/*
 * Receives ijk buffering percentage updates for one CCIjkPlayer; the handler is empty, and
 * buffering start and end reach the player through CCIjkInfoListener instead.
 */
package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CCIjkBufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final CCIjkPlayer player;

    CCIjkBufferingUpdateListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {

    }
}
