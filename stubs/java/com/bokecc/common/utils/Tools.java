package com.bokecc.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bokecc.sdk.mobile.live.DWLiveEngine;

/**
 * Stand-in for the vendor SDK's helpers (not served): toasts and the version name through the
 * context DWLiveEngine.init was given, logs through android.util.Log.
 */
public class Tools {

    private static Context context() {
        DWLiveEngine engine = DWLiveEngine.getInstance();
        return engine == null ? null : engine.getContext();
    }

    public static void showToast(final String msg, final boolean longTime) {
        final Context context = context();
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String getVersionName() {
        Context context = context();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
