package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the vendor stream SDK's ijk error hook (not served): reports ERROR, and the error
 * to the owner when there is one.
 */
class CCIjkErrorListener implements IMediaPlayer.OnErrorListener {
    final CCIjkPlayer player;

    CCIjkErrorListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.ERROR);
        if (player.hdsPlayerStatusListener != null) {
            player.hdsPlayerStatusListener.onPlayerError(CCBasePlayer.CCPlayerError.PLAY, what);
        }
        return true;
    }
}
