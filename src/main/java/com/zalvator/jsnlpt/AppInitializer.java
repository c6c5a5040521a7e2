/*
 * Starts the third-party SDKs the app needs: the live SDK on the calling thread, then the logger
 * and crash reporting together on a new background thread. A caller builds an instance from any
 * Context and calls start. The live SDK is ready when start returns, but the logger and crash
 * reporting may still be setting up.
 */
package com.zalvator.jsnlpt;

import android.app.Application;
import android.content.Context;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.tencent.bugly.crashreport.CrashReport;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 初始化第三方SDK：直播SDK在当前线程初始化，
 * 日志和崩溃上报在子线程初始化
 */

public class AppInitializer {

    /**
     * Holds the application context rather than the one passed in, so the SDKs never keep an
     * activity alive.
     */
    private final Context context;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 同步初始化直播SDK
     */
    private void initLiveSdk() {
        // This guard makes a repeated start harmless for the live SDK. It does not cover the
        // logger or the crash report.
        if (null == DWLiveEngine.getInstance()) {
            // The cast depends on the constructor having stored getApplicationContext().
            DWLiveEngine.init((Application) context, false);
        } else {
            Logger.t("SDKInit").d("DWLiveEngine has init");
        }
    }

    private void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        // No thread info, zero stack-trace lines and a fixed tag keep each log entry to the
        // message alone.
        builder.showThreadInfo(false);
        builder.methodCount(0);
        builder.methodOffset(0);
        builder.tag("jsnlpt");
        PrettyFormatStrategy config = builder.build();
        // The adapter's isLoggable returns false for every message, so nothing sent through this
        // adapter is printed.
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int type, String msg) {
                return false;
            }
        });
    }

    private void initCrashReport() {
        // The third argument is Bugly's debug flag.
        CrashReport.initCrashReport(this.context, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 直播SDK同步初始化，日志和崩溃上报在子线程初始化
     */
    public void start() {
        initLiveSdk();
        // Each call starts a new thread, and start returns without waiting for it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initLogger();
                initCrashReport();
            }
        }.start();
    }
}
