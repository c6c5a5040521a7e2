package com.bokecc.stream.agora;

import android.content.Context;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Stand-in for the vendor stream SDK's RTC event sink (not served): the engine stand-in
 * reports no events, so its handler overrides nothing.
 */
public class EngineEventHandler {
    final Context context;
    final ChannelState state;
    final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
    };

    public EngineEventHandler(Context context, ChannelState state) {
        this.context = context;
        this.state = state;
    }
}
