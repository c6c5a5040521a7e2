package com.bokecc.stream.ali;

import vendor.player.api.Player;

class AliSeekCompleteListener implements Player.OnSeekCompleteListener {
    final CCAliPlayer player;

    AliSeekCompleteListener(CCAliPlayer player) {
        this.player = player;
    }

    /**
     * Seek completion is reported as SEEKED.
     */
    public void onSeekComplete() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.SEEKED);
    }
}
