/*
 * Robolectric test that logs in and changes the nickname on its modify screen, then the gender on
 * the personal page. It checks that both values survive a return to MainActivity and a reopening
 * of the page. One BackendServer serves the class and is started before it and stopped after it.
 */
package com.zalvator.jsnlpt.mine;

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

/** Profile edits in turn: the nickname, then the gender; both are kept when the profile is reopened. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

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
    public void nicknameThenGenderBothStay() {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("我的");
        device.waitFor(1500);
        device.tap("personalInfo");
        device.waitUntil(PersonalActivity.class);
        device.tap("nickname");
        device.waitUntil(ModifyInfoActivity.class);
        device.type("input", "王老师");
        device.tap("保存");
        device.waitUntil(PersonalActivity.class);
        device.tap("gender");
        device.tap("tv_female");
        // The gender has no save step, so this pause gives the change time to reach the server
        // before back leaves the page.
        device.waitFor(1500);
        device.back();
        device.waitUntil(MainActivity.class);
        // The Mine tab must already show the new nickname on its name line when MainActivity is
        // back.
        assertTrue(device.screen(), device.screen().contains("name: 王老师"));
        device.tap("personalInfo");
        device.waitUntil(PersonalActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("昵称\n  tv_right: 王老师"));
        assertTrue(screen, screen.contains("性别\n  tv_right: 女"));
    }
}
