/*
 * Robolectric tests that open a course from the home or category tab and follow its resources into
 * the matching viewer activity. Each check waits for the viewer class, reads the screen text and
 * goes back, so the next resource is tapped on the course detail page again. Logging in goes
 * through loggedIn. A BackendServer started for the class serves the courses and their files.
 */
package com.zalvator.jsnlpt.preview;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.webview.PdfPreviewActivity;
import com.zalvator.jsnlpt.webview.TxtViewActivity;
import com.zalvator.jsnlpt.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course's resources open in their viewers: a PDF, a text file, a picture, a web page. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    /**
     * Logs in from the Mine tab. Callers then tap the tab they need themselves.
     */
    private static Device loggedIn() {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, "zhangwei", "train123");
        return device;
    }

    @Test
    public void pdfTextAndPictureOfACourseOpenInTheirViewers() {
        Device device = loggedIn();
        device.tap("首页");
        device.tap("如何写好教学目标");
        device.waitUntil(CourseDetailActivity.class);

        device.tap("课程标准全文");
        device.waitUntil(PdfPreviewActivity.class);
        String pdf = device.screen();
        // The PDF viewer's line reports the page count, which must be one for this resource.
        assertTrue(pdf, pdf.contains("pdf_view: pdf: 1 pages"));
        device.back();

        device.tap("课程标准学习笔记");
        device.waitUntil(TxtViewActivity.class);
        String text = device.screen();
        assertTrue(text, text.contains("title: 课程标准学习笔记"));
        // The text viewer must show the content served for doc/5210.txt.
        assertTrue(text, text.contains("文本资源 doc/5210.txt"));
        device.back();

        // The picture is listed under a chapter, and the chapter is tapped before the resource
        // itself.
        device.tap("第二章 目标的分解");
        device.tap("目标分解导图");
        device.waitUntil(ImagePreviewActivity.class);
    }

    @Test
    public void linkOfACourseOpensItsWebPage() {
        Device device = loggedIn();
        device.tap("分类");
        device.tap("课程资源");
        device.waitFor(1000);
        device.tap("课堂中的数字工具");
        device.waitUntil(CourseDetailActivity.class);
        device.tap("工具清单");
        device.waitUntil(WebViewActivity.class);
        String web = device.screen();
        assertTrue(web, web.contains("bar_title: 工具清单"));
        // The expected page URL is built from getBaseUrl, so it matches whatever port this run's
        // server uses.
        assertTrue(web, web.contains("web: " + server.getBaseUrl() + "files/page/5209.html"));
    }
}
