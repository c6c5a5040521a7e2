/*
 * Settings the network clients read: debug logging, environment, current token, and the context
 * whose cache directory holds the HTTP cache.
 */
package com.zalvator.network.base;

import android.content.Context;

public interface NetworkConfig {

	boolean isDebug();

	int getEnvironment();

	String getToken();

    Context getContext();
}
