/*
 * Resets the password of the account behind 13800000002 through the forgot-password screen, then
 * proves the change on the login screen. The SMS code is read from the backend with
 * server.sentCode after the slider, so no phone is needed. The old password must then be refused,
 * and the new one must reach MainActivity with the Mine tab showing 李老师.
 */
package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A forgotten password is reset with the code sent after the slider; the login screen then
 * refuses the old password and logs in with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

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
    public void resetPasswordThenLoginWithIt() {
        Device device = Session.home();
        device.tap("我的");
        device.waitUntil(AccountLoginActivity.class);
        device.tap("forget_psw");
        device.waitUntil(ForgetPasswordActivity.class);
        device.type("请输入手机号", "13800000002");
        device.tap("btn_get_code");
        device.slide();
        // The 1.5-second wait after the slide gives the code time to reach the backend before
        // sentCode reads it.
        device.waitFor(1500);
        device.type("请输入验证码", server.sentCode("13800000002"));
        device.type("请输入6-20位密码", "reset2025");
        device.tap("login");
        device.waitUntil(AccountLoginActivity.class);
        String reset = device.screen();
        assertTrue(reset, reset.contains("toast: 密码设置成功"));
        // The phone field keeps the reset number. The trailing newline in the expected text stops
        // a longer number that starts with the same digits from matching.
        assertTrue(reset, reset.contains("edit: 13800000002\n"));

        device.type("请输入6-20位密码", "lina2024");
        device.tap("login");
        device.waitFor(1500);
        String refused = device.screen();
        assertTrue(refused, refused.contains("toast: 账号或密码错误"));

        device.type("请输入6-20位密码", "reset2025");
        device.tap("login");
        device.waitUntil(MainActivity.class);
        // A dialog shows on MainActivity after login and is dismissed before the Mine tab is
        // tapped.
        device.tap("iv_dialog_dismiss");
        device.tap("我的");
        device.waitFor(1500);
        String mine = device.screen();
        assertTrue(mine, mine.contains("name: 李老师"));
    }
}
