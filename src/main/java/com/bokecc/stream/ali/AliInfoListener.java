/*
 * Receives info events from the Ali player for one CCAliPlayer; onInfo reads the event code but
 * passes nothing on and changes no status.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.bean.InfoBean;

class AliInfoListener implements IPlayer.OnInfoListener {
    final CCAliPlayer player;

    AliInfoListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        infoBean.getCode();
        InfoCode code = InfoCode.SwitchToSoftwareVideoDecoder;
    }
}
