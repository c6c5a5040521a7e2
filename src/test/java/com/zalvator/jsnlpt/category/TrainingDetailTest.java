/*
 * Opens a programme from the home tab and checks its introduction and training period. A guest who
 * taps sign-up is sent to log in, then signs up and sees the button turn to the enrolled, disabled
 * state. A second test stops the backend before the plan loads and checks the error message shows
 * with no refresh left running.
 */
package com.zalvator.jsnlpt.category;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A programme opened from the home tab shows its introduction; signing up, logging in on the way. */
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
        Device device = Session.home();
        device.tap("乡村教师心理健康教育能力提升");
        device.waitUntil(TrainingDetailActivity.class);
        assertTrue(device.screen(), device.screen().contains("tv: 学生心理辅导的方法与个案研讨。"));
        assertTrue(device.screen(), device.screen().contains("time: 培训时间：2027-01-01 09:00:00 ~ 2027-04-01 17:00:00"));
        // As a guest, sign-up leads to the login screen first.
        device.tap("signUp");
        Session.logIn(device, "zhangwei", "train123");
        device.waitUntil(TrainingDetailActivity.class);
        // After the login the page is back with the sign-up button still offered.
        assertTrue(device.screen(), device.screen().contains("signUp: 立即报名"));
        device.tap("signUp");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("signUp: 已报名"));
        // Once enrolled, the button can no longer be tapped.
        assertFalse(device.find("signUp").isEnabled());
    }

    /** The plan's schedules fail to load (the backend is gone): the page says why, and is not left refreshing. */
    @Test
    public void aPlanThatFailsToLoadSaysWhy() {
        Device device = Session.home();
        device.tap("乡村教师心理健康教育能力提升");
        device.waitUntil(TrainingDetailActivity.class);
        // The page has already loaded, so only the plan's request meets the stopped backend.
        server.stop();
        try {
            device.tap("计划");
            device.waitFor(1500);
            String screen = device.screen();
            assertTrue(screen, screen.contains("网络连接失败，请检查您的网络!"));
            // The refresh indicator must be gone once the load fails.
            assertFalse(screen, screen.contains("Refreshing"));
        } finally {
            // The new server is assigned to the field, so the class teardown stops the running
            // one.
            server = BackendServer.startForApp();
        }
    }
}
