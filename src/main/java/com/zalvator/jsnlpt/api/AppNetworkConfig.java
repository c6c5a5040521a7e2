/*
 * Supplies the network layer's NetworkConfig: the stored login token, the application context, and
 * fixed debug and environment values.
 */
package com.zalvator.jsnlpt.api;

import android.content.Context;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.network.base.NetworkConfig;

public class AppNetworkConfig implements NetworkConfig {
    private Context context;

    public AppNetworkConfig(Context context) {
        this.context = context;
    }

    @Override
    public String getToken() {
        // Reads the value saved under the key token from the SpUtils store, passing an empty
        // default.
        return SpUtils.getInstance().getString("token", "");
    }

    @Override
    public Context getContext() {
        return context.getApplicationContext();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getEnvironment() {
        return 3;
    }
}
