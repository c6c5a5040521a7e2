package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.utils.AppPreferences;
import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.SplashActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.mine.SafeSettingActivity;
import com.zalvator.jsnlpt.webview.BaseWebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new user registers (SMS code after the slider, then the profile form) and deletes the account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndDeleteTest {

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
    public void newUserRegistersThenDeletesTheAccount() {
        AppPreferences.getInstance().putBoolean("agree_user_agreement", true);
        Device device = new Device(SplashActivity.class);
        device.waitUntil(MainActivity.class);
        device.tap("我的");
        device.waitUntil(AccountLoginActivity.class);
        device.tap("register");
        device.waitUntil(RegisterActivity.class);
        device.type("请输入手机号", "13900000009");
        device.tap("btn_get_code");
        BaseWebView page = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        page.takeNativeAction("{\"name\":\"slideSuccess\",\"param\":{\"sessionId\":\"s1\",\"sig\":\"g1\",\"token\":\"t1\"}}");
        device.waitFor(1500);
        device.type("请输入验证码", server.sentCode("13900000009"));
        device.type("请输入6-20位密码", "newpass123");
        device.tap("cb_user_agreement");
        device.tap("register");
        device.waitFor(1500);
        device.type("input", "赵老师");
        device.tap("company_or_school");
        device.waitFor(500);
        device.tap("南京市第一中学");
        device.tap("save");
        device.tap("job");
        device.waitFor(500);
        device.tap("任课教师");
        device.tap("save");
        device.tap("commit");
        device.waitUntil(MainActivity.class);
        device.tap("我的");
        device.waitFor(1500);
        device.tap("账号安全");
        device.waitUntil(SafeSettingActivity.class);
        device.tap("deleteAccount");
        device.waitFor(300);
        device.tap("确定");
        device.waitUntil(MainActivity.class);
        device.tap("我的");
        device.waitUntil(AccountLoginActivity.class);
        device.type("请输入手机号或账号", "13900000009");
        device.type("请输入6-20位密码", "newpass123");
        device.tap("login");
        device.waitFor(1500);
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 账号或密码错误"));
    }
}
