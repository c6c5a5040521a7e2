package com.bokecc.sdk.mobile.live;

import android.app.Application;
import android.content.Context;

import com.bokecc.sdk.mobile.live.pojo.DeviceInfo;

/**
 * Stand-in for the vendor live SDK's entry point (not served). There is no instance until init;
 * init keeps the application context for the rest of the SDK.
 */
public class DWLiveEngine {

    public static DeviceInfo deviceInfo;

    private static DWLiveEngine instance;

    private final Context context;

    private DWLiveEngine(Context context) {
        this.context = context;
    }

    public static synchronized void init(Application application, boolean debug) {
        if (instance == null) {
            instance = new DWLiveEngine(application.getApplicationContext());
        }
    }

    public static DWLiveEngine getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Ends the live and replay sessions and lets the engine go, so a later init starts anew. Static,
     * so the call through getInstance() also holds before init, when there is no engine.
     */
    public static synchronized void onTerminate() {
        DWLive.getInstance().logout();
        com.bokecc.sdk.mobile.live.replay.DWLiveReplay.getInstance().stop();
        instance = null;
    }
}
