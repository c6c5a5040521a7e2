package com.zalvator.jsnlpt.category;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.baselibrary.utils.AppPreferences;
import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.SplashActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.login.AccountLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J-D5: signing up for a programme opened from the home tab, logging in on the way. */
@RunWith(RobolectricTestRunner.class)
public class TrainingDetailTest {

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
    public void signingUpShowsTheEnrolledState() {
        AppPreferences.getInstance().putBoolean("agree_user_agreement", true);
        Device device = new Device(SplashActivity.class);
        device.waitUntil(MainActivity.class);
        device.tap("乡村教师心理健康教育能力提升");
        device.waitUntil(TrainingDetailActivity.class);
        device.tap("signUp");
        device.waitUntil(AccountLoginActivity.class);
        device.type("请输入手机号或账号", "zhangwei");
        device.type("请输入6-20位密码", "train123");
        device.tap("login");
        device.waitUntil(TrainingDetailActivity.class);
        assertTrue(device.screen(), device.screen().contains("signUp: 立即报名"));
        device.tap("signUp");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("signUp: 已报名"));
        assertFalse(device.find("signUp").isEnabled());
    }
}
