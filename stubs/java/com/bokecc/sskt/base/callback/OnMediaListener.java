package com.bokecc.sskt.base.callback;

import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import java.util.List;

/**
 * Stand-in for the vendor classroom SDK's media events (not served).
 */
public interface OnMediaListener {
    void onAudio(String userId, boolean enabled, boolean fromSelf);

    void onVideo(String userId, boolean enabled, boolean fromSelf);

    void onCameraAngle(String userId, String angle);

    void onScreenShare(String userId, boolean sharing);

    void onCaptureSoundLevelUpdate(CCStreamSoundLevelInfo info);

    void onSoundLevelUpdate(List<CCStreamSoundLevelInfo> infos);

    void onPlayQuality(String streamId, CCStreamQuality quality);

    void onPublishQuality(CCStreamQuality quality);

    void onReloadPreview();
}
