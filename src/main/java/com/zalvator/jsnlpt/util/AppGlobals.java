package com.zalvator.jsnlpt.util;

import android.content.Context;

/**
 * Process-wide static values. They are null or false until set, and nothing synchronizes access.
 */
public class AppGlobals {

    private static Context appContext;
    private static String token;
    private static String nickname;
    private static boolean debuggable;
    private static String deviceId;

    /**
     * The passed Context is held for the life of the process.
     */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setToken(String token) {
        AppGlobals.token = token;
    }

    public static String getToken() {
        return token;
    }

    public static String getNickname() {
        return nickname;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getDeviceId() {
        return deviceId;
    }
    public static void setNickname(String nickname) {
        AppGlobals.nickname = nickname;
    }

    public static void setDebuggable(boolean debuggable) {
        AppGlobals.debuggable = debuggable;
    }

    public static void setDeviceId(String deviceId) {
        AppGlobals.deviceId = deviceId;
    }
}
