/*
 * Logs in by SMS code on AccountLoginActivity opened directly, and checks what the login leaves
 * behind: the activity finishing, and the token and the user id stored in SpUtils. The class runs
 * with App as the Robolectric application, named in @Config. The code is taken from the backend
 * after the slider and a 1.5-second wait.
 */
package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SMS-code login job: slider page, code sent by the backend, login with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SmsLoginTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    @Test
    public void codeFromTheSliderThenLoginStoresTheToken() {
        Device device = new Device(AccountLoginActivity.class);
        device.tap("login_by_code");
        device.type("请输入手机号", "13800000002");
        device.tap("btn_get_code");
        device.slide();
        device.waitFor(1500);
        String code = server.sentCode("13800000002");
        // The code is checked for null before it is typed, so a code that never arrived fails here
        // with the screen dump and not later at login.
        assertNotNull(device.screen(), code);

        device.type("请输入验证码", code);
        device.tap("login");
        device.waitFor(1500);
        // The login activity finishing is the sign of success here. The stored token and the user
        // id 1002 for this phone are checked next.
        assertTrue(device.screen(), device.current().isFinishing());
        assertNotNull(SpUtils.getInstance().getString("token", null));
        assertEquals("1002", SpUtils.getInstance().getString("user_id", null));
    }
}
