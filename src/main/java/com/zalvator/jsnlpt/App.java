/*
 * Sets up process-wide state when the application starts: the network client, shared-preferences
 * storage, toasts, and the AppGlobals session values read back from stored preferences. It also
 * keeps the AppManager activity list in step with each activity's lifecycle and gives WebView a
 * separate data directory for each process. The static instance field lets other code, such as
 * MainActivity's login and logout handlers, rebuild the network configuration with the application
 * context.
 */
package com.zalvator.jsnlpt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.api.AppNetworkConfig;
import com.zalvator.jsnlpt.image.GlideImageLoader;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.RequestParamUtils;
import com.zalvator.network.base.BaseNetworkClient;

import lib.toast.core.ToastUtil;

import me.weishu.reflection.Reflection;

public class App extends Application {
    public static Application instance;

    /**
     * attachBaseContext() 方法运行在 onCreate() 之前
     *
     * @param base 上下文
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here rather than in onCreate because attachBaseContext is called first, so the call
        // takes effect before any other setup in the process.
        Reflection.unseal(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseNetworkClient.init(new AppNetworkConfig(this));
        SpUtils.init(this);
        ToastUtil.init(this);
        AppGlobals.setAppContext(this);
        // Login state comes only from whether a token string is stored: a missing key yields null
        // and so false. The user id falls back to an empty string.
        AppGlobals.setUserId(SpUtils.getInstance().getString("user_id", ""));
        AppGlobals.setLoggedIn(SpUtils.getInstance().getString("token", null) != null);
        AppGlobals.setDeviceId(RequestParamUtils.getDeviceId());
        AppGlobals.setResourceBaseUrl("https://resource.example/");
        registerActivityCallbacks();
        setWebViewDataSuffix();
        ImageLoaderManager.getInstance().setLoader(new GlideImageLoader());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DWLiveEngine.getInstance().onTerminate();
    }

    /**
     * 设置 Activity 回调
     */
    private void registerActivityCallbacks() {
        // Each created activity is added to AppManager and removed when it is destroyed, which is
        // what lets MainActivity find, start or finish other screens by class.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * 为了防止因多进程，导致webView数据目录冲突出现的异常
     */
    private void setWebViewDataSuffix() {
        // setDataDirectorySuffix exists only from Android P, so older versions keep the shared
        // directory; using the process name gives each process of the app its own WebView data
        // folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WebView.setDataDirectorySuffix(getProcessName());
    }
}
