package com.bokecc.sdk.mobile.live.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

/**
 * Stand-in for the vendor live SDK's preference store (not served), over SharedPreferences of
 * the context DWLiveEngine.init was given. Before init every read gives its default.
 */
public class SPUtil {
    private static final String NAME = "dw_live_sdk";
    private static final SPUtil INSTANCE = new SPUtil();

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        DWLiveEngine engine = DWLiveEngine.getInstance();
        if (engine == null || engine.getContext() == null) {
            return null;
        }
        return engine.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getInt(key, defValue);
    }
}
