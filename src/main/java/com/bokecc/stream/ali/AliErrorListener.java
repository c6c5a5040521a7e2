/*
 * Turns Ali player errors into an ERROR status on its CCAliPlayer, then, only when a status
 * listener is set, reports a PLAY error carrying the Ali error code.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

class AliErrorListener implements IPlayer.OnErrorListener {
    final CCAliPlayer player;

    AliErrorListener(CCAliPlayer player) {
        this.player = player;
    }

    public void onError(ErrorInfo errorInfo) {
        player.changeStatus(CCBasePlayer.CCPlayerStatus.ERROR);
        if (player.hdsPlayerStatusListener != null) {
            CCBasePlayer.CCPlayerError error = CCBasePlayer.CCPlayerError.PLAY;
            player.hdsPlayerStatusListener.onPlayerError(error, errorInfo.getCode());
        }
    }
}
