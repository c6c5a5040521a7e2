package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for the vendor stream SDK's ijk completion hook (not served): reports COMPLETED.
 */
class CCIjkCompletionListener implements IMediaPlayer.OnCompletionListener {
    final CCIjkPlayer player;

    CCIjkCompletionListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.COMPLETED);
    }
}
