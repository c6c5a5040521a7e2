package com.zalvator.baselibrary.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.api.AppNetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login state: what the login screens store is what the network layer sends; logout keeps the remembered account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LoginStoreTest {

    @Test
    public void tokenStoredAtLoginIsSentUntilLogoutWhichKeepsTheRememberedAccount() {
        Application app = RuntimeEnvironment.getApplication();
        // As the splash screen does once the user agreed; App.onTerminate needs the engine.
        DWLiveEngine.init(app, false);
        // As AccountLoginFragment stores a login.
        SpUtils.getInstance().put("token", "t-42");
        CacheUtils.getInstance().put("login_account", "YWxpY2U=");

        assertEquals("t-42", new AppNetworkConfig(app).getToken());

        // As MainActivity logs out.
        SpUtils.getInstance().clear();

        assertEquals("", new AppNetworkConfig(app).getToken());
        assertEquals("YWxpY2U=", CacheUtils.getInstance().getString("login_account", ""));
    }
}
