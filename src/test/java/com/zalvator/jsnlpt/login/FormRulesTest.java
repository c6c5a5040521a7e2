/*
 * Checks the form rules screen by screen. The first three tests open one activity directly with
 * new Device(...), without going through Session, and read either a button's enabled state or the
 * text of a toast or error field. The last logs zhangwei in, opens the personal page and runs
 * refused once for each value before trying the phone change. Every refusal is read from the
 * screen dump, so the expected text must match the app's message exactly.
 */
package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.mine.ModifyInfoActivity;
import com.zalvator.jsnlpt.mine.ModifyPasswordActivity;
import com.zalvator.jsnlpt.mine.ModifyPhoneActivity;
import com.zalvator.jsnlpt.mine.PersonalActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The form checks the login and account jobs rest on, each refused on its screen: the phone number, the
 * login screen's password length, a new password's upper length and its repeat, the real name's length,
 * the ID card's form and check digit, a new phone equal to the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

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
    public void loginNeedsAPasswordOfSixCharacters() {
        Device device = new Device(AccountLoginActivity.class);
        device.type("请输入手机号或账号", "zhangwei");
        // Five characters keep login disabled and six enable it, so both sides of the lower bound
        // are checked.
        device.type("请输入6-20位密码", "train");
        assertFalse(device.find("login").isEnabled());
        device.type("请输入6-20位密码", "train1");
        assertTrue(device.find("login").isEnabled());
    }

    @Test
    public void noCodeForAWrongPhoneNumber() {
        Device device = new Device(ForgetPasswordActivity.class);
        // Eleven digits, yet refused with a toast, and the slider page that comes before a code in
        // the other tests must not appear.
        device.type("请输入手机号", "12345678901");
        device.tap("btn_get_code");
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 请输入正确的手机号"));
        assertFalse(screen, screen.contains("sliderPage"));
    }

    @Test
    public void newPasswordOfAtMostTwentyAndRepeatedAlike() {
        Device device = new Device(ModifyPasswordActivity.class);
        device.type("请输入原密码", "train123");
        // This is 21 characters, one over the limit, so modify stays disabled even though both
        // entries match. The two 8-character passwords that follow differ only in their last
        // character; they enable modify, and the mismatch is reported in repeat_password_error
        // after the tap.
        device.type("请输入6-20位新密码", "abcdefghij0123456789x");
        device.type("请再次输入新密码", "abcdefghij0123456789x");
        assertFalse(device.find("modify").isEnabled());
        device.type("请输入6-20位新密码", "newpass1");
        device.type("请再次输入新密码", "newpass2");
        device.tap("modify");
        String screen = device.screen();
        assertTrue(screen, screen.contains("repeat_password_error: 两次输入的密码不一致"));
    }

    /** The personal page's editor for that field refuses the value with that toast; back to the page. */
    private static void refused(Device device, String field, String value, String toast) {
        device.tap(field);
        device.waitUntil(ModifyInfoActivity.class);
        device.type("input", value);
        device.tap("保存");
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: " + toast));
        device.back();
    }

    @Test
    public void realNameIdCardAndNewPhoneAreChecked() {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("我的");
        device.waitFor(1500);
        device.tap("personalInfo");
        device.waitUntil(PersonalActivity.class);

        // The 18-character number has the full length and is meant to fail the check digit; the
        // 16-character one below fails on its form. The one-character name breaks the 2–20 rule.
        refused(device, "idNumber", "320503199003070024", "请输入正确的身份证号");
        refused(device, "name", "王", "名称长度为2-20个字符");
        refused(device, "idNumber", "3205031990030700", "请输入正确的身份证号");

        // The phone typed here must stay zhangwei's current number, since the expected refusal is
        // that the new number equals the old one.
        device.tap("phone");
        device.waitUntil(ModifyPhoneActivity.class);
        device.type("请输入手机号", "13800000001");
        device.type("请输入验证码", "123456");
        device.tap("commit");
        String phone = device.screen();
        assertTrue(phone, phone.contains("phone_error: 新手机号不能与原手机号相同"));
    }
}
