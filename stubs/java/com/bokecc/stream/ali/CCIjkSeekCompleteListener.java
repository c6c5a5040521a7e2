package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the vendor stream SDK's ijk seek hook (not served): reports SEEKED.
 */
class CCIjkSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    final CCIjkPlayer player;

    CCIjkSeekCompleteListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.SEEKED);
    }
}
