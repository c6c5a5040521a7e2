/*
 * Covers the Mine tab in two tests, each logging in a different seeded user through mineTab. That
 * helper opens the tab, logs in, opens the tab again and waits 1.5 seconds for the profile. The
 * first test reads the profile card, opens about us and both of its documents in WebViewActivity,
 * then logs out and shows that the tab asks for login again. The second changes lina's password
 * from the security settings.
 */
package com.zalvator.jsnlpt.mine;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.jsnlpt.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's profile card, about us and its documents, log out; the password change. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    private static Device mineTab(String account, String password) {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, account, password);
        device.tap("我的");
        device.waitFor(1500);
        return device;
    }

    @Test
    public void profileCardAboutUsThenLogOut() {
        Device device = mineTab("zhangwei", "train123");
        String card = device.screen();
        // Name and organisation are checked as adjacent lines of the dump, the second indented two
        // spaces, so their order on the card matters too.
        assertTrue(card, card.contains("name: 张老师\n  organ: 南京市第一中学"));

        device.tap("aboutUs");
        device.waitUntil(AboutUsActivity.class);
        String about = device.screen();
        assertTrue(about, about.contains("version: v1.0.2"));
        device.tap("用户协议");
        device.waitUntil(WebViewActivity.class);
        assertTrue(device.screen(), device.screen().contains("web: https://mobile.app.example/#/rules"));
        device.back();
        device.tap("隐私政策");
        device.waitUntil(WebViewActivity.class);
        assertTrue(device.screen(), device.screen().contains("web: https://mobile.app.example/#/privacy"));
        device.back();
        // Two backs: one from the privacy page to about us, one from about us to the Mine tab,
        // where 退出登录 is tapped.
        device.back();

        device.tap("退出登录");
        assertTrue(device.screen(), device.screen().contains("确定要退出系统?"));
        // After confirming, the tab is tapped again; reaching AccountLoginActivity instead of the
        // profile shows the session has ended.
        device.tap("确定");
        device.waitFor(1000);
        device.tap("我的");
        device.waitUntil(AccountLoginActivity.class);
    }

    @Test
    public void passwordIsChanged() {
        // Another user than the other test's, so that the order of the two does not matter.
        Device device = mineTab("lina", "lina2024");
        device.tap("账号安全");
        device.waitUntil(SafeSettingActivity.class);
        device.tap("modifyPassword");
        device.waitUntil(ModifyPasswordActivity.class);
        device.type("请输入原密码", "lina2024");
        device.type("请输入6-20位新密码", "newtrain456");
        device.type("请再次输入新密码", "newtrain456");
        device.tap("modify");
        // Success returns to SafeSettingActivity, where the confirming toast is read.
        device.waitUntil(SafeSettingActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 密码修改成功"));
    }
}
