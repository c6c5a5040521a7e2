package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.login.model.PasswordLoginModel;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.exception.ApiException;
import com.zalvator.jsnlpt.webview.BaseWebView;
import com.zalvator.network.ApiClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The register and forgotten-password jobs, each with the slider page and the code the backend sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RegisterAndResetTest {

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

    /** Fills phone, code (from the slider and the backend) and password on the open form. */
    private static void fill(Device device, String phone, String password) {
        DWLiveEngine.init(RuntimeEnvironment.getApplication(), false);
        device.type("请输入手机号", phone);
        device.tap("btn_get_code");
        BaseWebView page = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // What the slider page calls once the user slid it.
        page.takeNativeAction("{\"name\":\"slideSuccess\",\"param\":{\"sessionId\":\"s1\",\"sig\":\"g1\",\"token\":\"t1\"}}");
        device.waitFor(1500);
        assertNotNull(device.screen(), server.sentCode(phone));
        device.type("请输入验证码", server.sentCode(phone));
        device.type("请输入6-20位密码", password);
    }

    @Test
    public void registerStoresTheTokenAndOpensTheProfileForm() {
        Device device = new Device(RegisterActivity.class);
        fill(device, "13900000009", "newpass1");
        device.tap("cb_user_agreement");
        device.tap("register");
        device.waitFor(1500);
        assertEquals(device.screen(), InfoCompleteActivity.class, device.current().getClass());
        assertNotNull(SpUtils.getInstance().getString("token", null));
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        Device device = new Device(ForgetPasswordActivity.class);
        fill(device, "13800000003", "fresh2026");
        device.tap("login");
        device.waitFor(1500);
        assertTrue(device.screen(), device.current().isFinishing());

        String[] token = new String[1];
        new PasswordLoginModel().login("chenming", EncryptUtils.base64Encode("fresh2026"))
                .subscribe(new ErrorSubscriber<com.zalvator.jsnlpt.bean.LoginBean>() {
                    @Override
                    public void onSuccess(com.zalvator.jsnlpt.bean.LoginBean data) {
                        token[0] = data.getToken();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        throw new AssertionError(e.message);
                    }
                });
        assertNotNull(token[0]);
    }
}
