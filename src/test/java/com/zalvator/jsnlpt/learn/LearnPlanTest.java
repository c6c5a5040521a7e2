/*
 * Logs zhangwei in from the Learn tab and reads the learning plan screen as one text, checking the
 * programme header, the lesson's time span and a recommended course. The tab is tapped once before
 * Session.logInToHome and again after it. The 1.5-second wait gives the plan time to fill before
 * the screen is read.
 */
package com.zalvator.jsnlpt.learn;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The learning plan tab lists the chosen programme's lessons and its recommended courses. */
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
        Device device = Session.home();
        device.tap("学习");
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("学习");
        device.waitFor(1500);
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvTrain: 全部培训项目"));
        // the seed dates the lesson from 42 days ago to 45 days ahead
        LocalDate today = LocalDate.now();
        // Both ends are computed from the run's today, so the check holds on any day without
        // edits. LocalDate.toString gives ISO yyyy-MM-dd, which must match the screen text
        // exactly, followed by the fixed hours.
        assertTrue(screen, screen.contains("time: " + today.minusDays(42) + " 09:00:00 ~ " + today.plusDays(45) + " 17:00:00"));
        assertTrue(screen, screen.contains("tvDemandCourse: 点播课程"));
        assertTrue(screen, screen.contains("name: 课堂提问的艺术"));
    }
}
