package com.bokecc.stream.agora;

import io.agora.rtc.video.BeautyOptions;

/**
 * Stand-in for the vendor stream SDK's shared RTC settings (not served).
 */
public class AudioParams {
    public static BeautyOptions defaultPosition = new BeautyOptions();
    public static boolean previewEnabled;
}
