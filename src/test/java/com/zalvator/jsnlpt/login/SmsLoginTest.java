package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.webview.BaseWebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    private static BaseWebView findWebView(View view) {
        if (view instanceof BaseWebView) {
            return (BaseWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseWebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void codeFromTheSliderThenLoginStoresTheToken() {
        Device device = new Device(AccountLoginActivity.class);
        device.tap("login_by_code");
        device.type("请输入手机号", "13800000002");
        device.tap("btn_get_code");

        Dialog slider = ShadowDialog.getLatestDialog();
        BaseWebView page = findWebView(slider.getWindow().getDecorView());
        // What the slider page calls once the user slid it.
        page.takeNativeAction("{\"name\":\"slideSuccess\",\"param\":{\"sessionId\":\"s1\",\"sig\":\"g1\",\"token\":\"t1\"}}");
        device.waitFor(1500);
        String code = server.sentCode("13800000002");
        assertNotNull(device.screen(), code);

        device.type("请输入验证码", code);
        device.tap("login");
        device.waitFor(1500);
        assertTrue(device.screen(), device.current().isFinishing());
        assertNotNull(SpUtils.getInstance().getString("token", null));
        assertEquals("1002", SpUtils.getInstance().getString("user_id", null));
    }
}
