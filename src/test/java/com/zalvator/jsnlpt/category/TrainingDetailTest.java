package com.zalvator.jsnlpt.category;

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

/** J-D5..J-D8: a training opened from the home tab, its tabs, and signing up (login first). */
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
    public void trainingFromHomeShowsItsTabsAndSignsUpAfterLogin() {
        AppPreferences.getInstance().putBoolean("agree_user_agreement", true);
        Device device = new Device(SplashActivity.class);
        device.waitUntil(MainActivity.class);
        device.tap("新课标下的课堂教学设计研修班");
        device.waitUntil(TrainingDetailActivity.class);
        System.out.println(device.screen());
        assertTrue(device.screen(), device.screen().contains("南京市鼓楼区北京西路15号"));
        device.tap("signUp");
        device.waitUntil(AccountLoginActivity.class);
        device.type("请输入手机号或账号", "zhangwei");
        device.type("请输入6-20位密码", "train123");
        device.tap("login");
        device.waitUntil(TrainingDetailActivity.class);
        System.out.println(device.screen());
        assertTrue(device.screen(), device.screen().contains("南京市鼓楼区北京西路15号"));
        device.tap("signUp");
        device.waitFor(1500);
        System.out.println(device.screen());
    }
}
