package com.bokecc.stream.ali;

import vendor.player.api.Player;

class AliCompletionListener implements Player.OnCompletionListener {
    final CCAliPlayer player;

    AliCompletionListener(CCAliPlayer player) {
        this.player = player;
    }

    /**
     * End of playback is reported as COMPLETED.
     */
    public void onCompletion() {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.COMPLETED);
    }
}
