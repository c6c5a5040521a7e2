/*
 * Translates ijk info events into status changes on its CCIjkPlayer: video rendering start means
 * PLAYING, buffering start and end map to BUFFERRING and BUFFERRED, and other codes are ignored.
 */
package com.bokecc.stream.ali;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CCIjkInfoListener implements IMediaPlayer.OnInfoListener {
    final CCIjkPlayer player;

    CCIjkInfoListener(CCIjkPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                player.changeStatus(CCBasePlayer.CCPlayerStatus.PLAYING);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                player.changeStatus(CCBasePlayer.CCPlayerStatus.BUFFERRING);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                player.changeStatus(CCBasePlayer.CCPlayerStatus.BUFFERRED);
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                // In VIDEO mode only the first video frame sets PLAYING, so audio start is
                // skipped; in any other mode audio start sets PLAYING.
                if (player.playMode ==CCBasePlayer.PlayMode.VIDEO)
                    break;
                player.changeStatus(CCBasePlayer.CCPlayerStatus.PLAYING);
                break;
            default:
                break;
        }
        // true is returned for every code, whether it was handled or not.
        return true;
    }
}
