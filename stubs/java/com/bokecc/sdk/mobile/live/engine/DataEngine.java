package com.bokecc.sdk.mobile.live.engine;

import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * Stand-in for the vendor live SDK's replay session data (not served): what the replay login
 * was answered with.
 */
public class DataEngine {
    private final ReplayLoginInfo replayLoginResponse;

    public DataEngine(ReplayLoginInfo replayLoginResponse) {
        this.replayLoginResponse = replayLoginResponse;
    }

    public ReplayLoginInfo getReplayLoginResponse() {
        return replayLoginResponse;
    }
}
