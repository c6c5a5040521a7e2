package com.bokecc.sdk.mobile.live.stream.live.rtc;

/**
 * Stand-in for the vendor live SDK's RTC client base (not served): the kinds of co-host link.
 */
public class BaseRtcClient {
    public enum RtcConnectType {
        AUDIOVIDEO, AUDIO
    }
}
