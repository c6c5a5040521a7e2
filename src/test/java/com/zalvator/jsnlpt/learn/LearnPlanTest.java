package com.zalvator.jsnlpt.learn;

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

/** J-G2: the learning plan tab lists the chosen programme's lessons and its recommended courses. */
@RunWith(RobolectricTestRunner.class)
public class LearnPlanTest {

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
    public void learningPlanListsTheProgrammesLessonsAndCourses() {
        AppPreferences.getInstance().putBoolean("agree_user_agreement", true);
        Device device = new Device(SplashActivity.class);
        device.waitUntil(MainActivity.class);
        device.tap("学习");
        device.waitUntil(AccountLoginActivity.class);
        device.type("请输入手机号或账号", "zhangwei");
        device.type("请输入6-20位密码", "train123");
        device.tap("login");
        device.waitUntil(MainActivity.class);
        device.tap("学习");
        device.waitFor(1500);
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvTrain: 全部培训项目"));
        assertTrue(screen, screen.contains("time: 2026-11-05 09:00:00 ~ 2027-01-31 17:00:00"));
        assertTrue(screen, screen.contains("tvDemandCourse: 点播课程"));
        assertTrue(screen, screen.contains("name: 课堂提问的艺术"));
    }
}
