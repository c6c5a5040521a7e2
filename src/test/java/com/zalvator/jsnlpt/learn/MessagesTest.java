package com.zalvator.jsnlpt.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.login.model.PasswordLoginModel;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.network.ApiClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Learn tab's messages of a logged-in user: the types from the backend, one opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessagesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.getBaseUrl());
        forgetApiClient();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("api.base.url");
        forgetApiClient();
    }

    /** ApiClient keeps the base URL it was first made with; the next one reads api.base.url again. */
    private static void forgetApiClient() throws Exception {
        java.lang.reflect.Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void login() {
        DWLiveEngine.init(RuntimeEnvironment.getApplication(), false);
        // As AccountLoginFragment stores a login of zhangwei.
        new PasswordLoginModel().login("zhangwei", EncryptUtils.base64Encode("train123")).subscribe(login -> {
            SpUtils.getInstance().put("token", login.getToken());
            AppGlobals.setDebuggable(true);
            AppGlobals.setNickname(login.getData().getId());
        });
    }

    private static void assertShows(Device device, String text) {
        device.waitFor(3000);
        assertTrue(device.screen(), device.screen().contains(text));
    }

    @Test
    public void messageTypesListedThenOneOpens() {
        Device device = new Device(MessageTypeActivity.class);
        assertShows(device, "系统消息");
        device.tap("系统消息");
        assertEquals(device.screen(), MessageListActivity.class, device.current().getClass());
    }
}
