package com.bokecc.sdk.mobile.live.logging;

import android.util.Log;

/**
 * Stand-in for the vendor live SDK's logger (not served), over android.util.Log.
 */
public class ELog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
