/*
 * Holds process-wide static state: the application Context, a resource base URL, the user id, a
 * logged-in flag and a device id, each with a plain getter and setter. Nothing is initialised
 * here, so every getter returns null or false until its setter has run; ClipboardUtils and
 * UiHelper read getAppContext and rely on it having been set.
 */
package com.zalvator.jsnlpt.util;

import android.content.Context;

public class AppGlobals {

    private static Context appContext;
    private static String resourceBaseUrl;
    private static String userId;
    private static boolean loggedIn;
    private static String deviceId;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setResourceBaseUrl(String resourceBaseUrl) {
        AppGlobals.resourceBaseUrl = resourceBaseUrl;
    }

    public static String getResourceBaseUrl() {
        return resourceBaseUrl;
    }

    public static String getUserId() {
        return userId;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getDeviceId() {
        return deviceId;
    }
    public static void setUserId(String userId) {
        AppGlobals.userId = userId;
    }

    public static void setLoggedIn(boolean loggedIn) {
        AppGlobals.loggedIn = loggedIn;
    }

    public static void setDeviceId(String deviceId) {
        AppGlobals.deviceId = deviceId;
    }
}
