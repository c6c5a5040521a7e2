/*
 * Passes ijk video size changes on to its CCIjkPlayer's texture view and status listener, each
 * only when it is set.
 */
package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CCIjkVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final CCIjkPlayer player;

    CCIjkVideoSizeListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // The size is read back from the player instead of taken from the callback arguments; the
        // sample aspect ratio is not used.
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        // A zero in either dimension is dropped, so neither the view nor the listener is ever
        // given a 0 size.
        if (videoWidth != 0 && videoHeight != 0) {
            if (player.mTextureView != null) {
                player.mTextureView.setVideoSize(videoWidth, videoHeight);
            }
            if (player.hdsPlayerStatusListener != null) {
                player.hdsPlayerStatusListener.onVideoSizeChanged(videoWidth, videoHeight);
            }
        }
    }
}
