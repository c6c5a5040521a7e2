package com.bokecc.stream.ali;

/**
 * Stand-in for the vendor stream SDK's player callback (not served): what a CCBasePlayer
 * reports to its owner.
 */
public interface CCPlayerListener {
    void onPlayerStatusChange(CCBasePlayer.CCPlayerStatus status);

    void onVideoSizeChanged(int width, int height);

    void onPlayerError(CCBasePlayer.CCPlayerError error, int code);
}
