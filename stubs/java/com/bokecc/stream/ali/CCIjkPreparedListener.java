package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the vendor stream SDK's ijk prepared hook (not served): reports PREPARED.
 */
class CCIjkPreparedListener implements IMediaPlayer.OnPreparedListener {
    final CCIjkPlayer player;

    CCIjkPreparedListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.PREPARED);
    }
}
