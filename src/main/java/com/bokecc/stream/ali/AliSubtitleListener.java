/*
 * Implements the Ali subtitle callbacks for added external tracks and for shown and hidden
 * subtitles; all three handlers are empty, so subtitles cause no status changes.
 */
package com.bokecc.stream.ali;

import com.aliyun.player.IPlayer;

class AliSubtitleListener implements IPlayer.OnSubtitleDisplayListener {
    final CCAliPlayer player;

    AliSubtitleListener(CCAliPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubtitleExtAdded(int trackIndex, String url) {

    }

    @Override
    public void onSubtitleShow(int trackIndex, long id, String subtitle) {

    }

    @Override
    public void onSubtitleHide(int trackIndex, long id) {

    }
}
