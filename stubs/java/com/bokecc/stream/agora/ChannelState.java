package com.bokecc.stream.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Stand-in for the vendor stream SDK's RTC channel state (not served): who this client is in
 * which channel, and at what video size.
 */
public class ChannelState {
    public int mUid;
    public int mClientRole;
    public String channelName;
    public VideoEncoderConfiguration.VideoDimensions videoDimensions;

    /**
     * Forgets the channel and the role; the uid stays.
     */
    public void reset() {
        channelName = null;
        mClientRole = 0;
    }
}
