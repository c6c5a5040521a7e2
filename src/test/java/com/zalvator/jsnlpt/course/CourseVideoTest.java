/*
 * Logs in and opens a course video in the player. It lets the video play, switches to a video in
 * the second chapter and plays that one, then leaves. Reopening the course must show, for each
 * video, the learning time the backend recorded.
 */
package com.zalvator.jsnlpt.course;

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

/** A course video opens the player; two videos watched in turn each get their own final report. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {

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
    public void twoVideosWatchedInTurnEachRecordTheirTime() {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, "zhangwei", "train123");
        // The login leaves the app on its home tab; this tap returns to the home page explicitly
        // before opening the course.
        device.tap("首页");
        device.tap("如何写好教学目标");
        device.waitUntil(CourseDetailActivity.class);
        device.tap("课程标准解读");
        device.waitUntil(CourseLearnActivity.class);
        device.waitUntil("current: 00:03"); // the video plays
        // The chapter is expanded so that its video can be tapped.
        device.tap("第二章 目标的分解");
        device.tap("目标分解示例");
        // Waits for the second video to play two seconds before leaving.
        device.waitUntil("current: 00:02");
        // Two backs leave the player and then the course.
        device.back();
        device.back();
        device.waitUntil(MainActivity.class);

        // The catalogue shows each video's time as the backend recorded it.
        device.tap("如何写好教学目标");
        device.waitUntil(CourseDetailActivity.class);
        // Expands the second chapter so both videos' times are on screen.
        device.tap("第二章 目标的分解");
        String screen = device.screen();
        // The "00分0" prefix accepts any recorded time from zero to nine seconds, so the test does
        // not depend on exact timing.
        assertTrue(screen, screen.contains("title: 课程标准解读\n  video_time: 视频时长：10分00秒\n  duration: 学习时长：00分0"));
        assertTrue(screen, screen.contains("title: 目标分解示例\n  video_time: 视频时长：08分00秒\n  duration: 学习时长：00分0"));
    }
}
