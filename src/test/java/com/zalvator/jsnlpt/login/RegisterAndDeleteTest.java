/*
 * Registers 13900000009 with a code read from the backend and fills the required profile. It then
 * checks the organisation on the Mine tab, deletes the account from the security settings, and
 * shows that logging in with the same phone and password is refused. Each step rests on the one
 * before, so the whole path is one test method, with the account created and deleted in the same
 * run.
 */
package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.mine.SafeSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user registers (SMS code after the slider, then the profile form, which back does not leave) and deletes the account. */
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

    @Test
    public void newUserRegistersThenDeletesTheAccount() {
        Device device = Session.home();
        device.tap("我的");
        device.waitUntil(AccountLoginActivity.class);
        device.tap("register");
        device.waitUntil(RegisterActivity.class);
        device.type("请输入手机号", "13900000009");
        device.tap("btn_get_code");
        device.slide();
        device.waitFor(1500);
        device.type("请输入验证码", server.sentCode("13900000009"));
        device.type("请输入6-20位密码", "newpass123");
        device.tap("cb_user_agreement");
        device.tap("register");
        device.waitUntil(InfoCompleteActivity.class);
        // Back is pressed on the profile form, and after half a second the same activity must
        // still be in front, so the form cannot be skipped.
        device.back();
        device.waitFor(500);
        assertSame(device.screen(), InfoCompleteActivity.class, device.current().getClass());
        device.type("input", "赵老师");
        // Organisation and job are each chosen the same way: tap the field, wait half a second for
        // the list, tap the entry, then save.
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
        device.tap("iv_dialog_dismiss");
        device.tap("我的");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("organ: 南京市第一中学"));
        device.tap("账号安全");
        device.waitUntil(SafeSettingActivity.class);
        // Deleting asks for confirmation, and after 确定 the app returns to MainActivity.
        device.tap("deleteAccount");
        device.waitFor(300);
        device.tap("确定");
        device.waitUntil(MainActivity.class);
        device.tap("我的");
        // The refused login shows that the account itself is gone, not just logged out.
        Session.logIn(device, "13900000009", "newpass123");
        device.waitFor(1500);
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 账号或密码错误"));
    }
}
