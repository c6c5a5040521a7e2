package io.agora.rtc;

/**
 * Stand-in for the Agora RTC 3.x engine callback (not served): the engine stand-in reports no
 * events, so nothing is overridden.
 */
public abstract class IRtcEngineEventHandler {
}
