/*
 * Opens programmes from the Category tab's programmes page. Logged in, the plan of a running
 * programme opens its live lesson and its course, and a programme not yet begun only answers with
 * a toast. As a guest, the evaluations read with score, name and text, and a document opens in the
 * PDF preview.
 */
package com.zalvator.jsnlpt.category;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.webview.PdfPreviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On a programme's page: the plan lets an enrolled user into a running programme's
 * live lesson and course and tells that one not begun; a document opens as a PDF; the evaluations read.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammeTest {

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
     * Starts on the home tab and, when login is true, logs in first. It then opens the programmes
     * page and waits a second for it to load.
     */
    private static Device programmes(boolean login) {
        Device device = Session.home();
        if (login) {
            device.tap("我的");
            Session.logInToHome(device, "zhangwei", "train123");
        }
        device.tap("分类");
        device.tap("培训项目");
        device.waitFor(1000);
        return device;
    }

    @Test
    public void thePlanLetsAnEnrolledUserInWhileTheProgrammeRuns() {
        Device device = programmes(true);
        device.tap("新课标下的课堂教学设计研修班");
        device.waitUntil(TrainingDetailActivity.class);
        device.tap("计划");
        device.waitFor(1000);
        device.tap("课堂观察直播课");
        device.waitUntil(LiveDetailActivity.class);
        assertTrue(device.screen(), device.screen().contains("title: 课堂观察直播课"));
        // Back from the live lesson to the plan, to open the course next.
        device.back();
        device.waitUntil(TrainingDetailActivity.class);
        device.tap("课堂提问的艺术");
        device.waitUntil(CourseDetailActivity.class);
        assertTrue(device.screen(), device.screen().contains("name: 课堂提问的艺术"));
        // Two backs leave the course and then the programme, returning to the tab the programme
        // was opened from.
        device.back();
        device.back();
        device.waitUntil(MainActivity.class);

        // A programme that has not begun; tapping a lesson in its plan must not open it.
        device.tap("班主任工作能力提升研修（即将开班）");
        device.waitUntil(TrainingDetailActivity.class);
        device.tap("计划");
        device.waitFor(1000);
        device.tap("中小学生心理辅导基础");
        String screen = device.screen();
        assertTrue(screen, screen.contains("toast: 培训尚未开始"));
    }

    @Test
    public void aDocumentOpensAsPdfAndTheEvaluationsRead() {
        // A guest is enough to read the evaluations and open a document.
        Device device = programmes(false);
        device.tap("新课标下的课堂教学设计研修班");
        device.waitUntil(TrainingDetailActivity.class);
        device.tap("评价");
        device.waitFor(1000);
        String evaluations = device.screen();
        assertTrue(evaluations, evaluations.contains("score: 4.0") && evaluations.contains("name: 李老师")
                && evaluations.contains("content: 案例丰富，希望多些互动。"));

        device.tap("资料");
        device.waitFor(1000);
        device.tap("研修班学员手册.pdf");
        device.waitUntil(PdfPreviewActivity.class);
        // Waits until the preview reports a rendered page count, not only until the activity
        // opens.
        device.waitUntil("pdf: ");
        String pdf = device.screen();
        // The document must be shown as not yet downloaded and render as one page.
        assertTrue(pdf, pdf.contains("title: 研修班学员手册.pdf") && !pdf.contains("已下载")
                && pdf.contains("pdf: 1 pages"));
    }
}
