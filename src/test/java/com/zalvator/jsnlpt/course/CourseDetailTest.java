/*
 * Opens a course from the home tab and checks its teacher and catalogue, with chapter and video
 * time. A guest who taps a resource is sent to log in. After the login, the same tap opens the
 * resource in the PDF preview.
 */
package com.zalvator.jsnlpt.course;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.webview.PdfPreviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course opened from the home tab, its catalogue; a resource asks a guest to log in, then opens. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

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
    public void courseFromHomeShowsItsCatalogueAndAsksForLoginToOpenAResource() {
        Device device = Session.home();
        device.tap("如何写好教学目标");
        device.waitUntil(CourseDetailActivity.class);
        String course = device.screen();
        // The video's title and duration lie on consecutive lines of the screen text, so they are
        // matched together.
        assertTrue(course, course.contains("teacher: 讲师：王建国") && course.contains("title: 第一章 认识课程标准")
                && course.contains("title: 课程标准解读\n  video_time: 视频时长：10分00秒"));
        // As a guest, the resource does not open but leads to login.
        device.tap("课程标准全文");
        Session.logIn(device, "zhangwei", "train123");
        device.waitUntil(CourseDetailActivity.class);
        // Logged in, the same resource opens.
        device.tap("课程标准全文");
        device.waitUntil(PdfPreviewActivity.class);
        assertTrue(device.screen(), device.screen().contains("title: 课程标准全文"));
    }
}
