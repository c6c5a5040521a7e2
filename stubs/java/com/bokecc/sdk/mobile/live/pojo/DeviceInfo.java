package com.bokecc.sdk.mobile.live.pojo;

import android.os.Build;
import android.provider.Settings;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

/**
 * Stand-in for the vendor live SDK's device description (not served), read from the device.
 */
public class DeviceInfo {

    public String getAndroidId() {
        DWLiveEngine engine = DWLiveEngine.getInstance();
        String id = null;
        if (engine != null && engine.getContext() != null) {
            id = Settings.Secure.getString(engine.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
