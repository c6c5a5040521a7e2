package io.agora.rtc.video;

/**
 * Stand-in for the Agora RTC 3.x beauty settings (not served).
 */
public class BeautyOptions {
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
}
