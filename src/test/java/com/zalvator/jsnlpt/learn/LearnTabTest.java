/*
 * Checks the Learn tab for the seeded user zhangwei in three tests that each start from
 * onLearnTab, so no test depends on another's state on the device. Each reads the screen as one
 * text dump and looks for "field: value" lines. It moves between sub-pages by tapping their
 * titles, then waits a fixed second or waits for the target activity by class. One backend,
 * started once for the class, serves all three.
 */
package com.zalvator.jsnlpt.learn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.preview.ImagePreviewActivity;
import com.zalvator.jsnlpt.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Learn tab's counts and pages, my programmes by learning state, my exams (one
 * taken, one to take), the certificates and the points records.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    /** zhangwei logged in from the Learn tab, which then shows. */
    private static Device onLearnTab() {
        Device device = Session.home();
        device.tap("学习");
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("学习");
        device.waitFor(1000);
        return device;
    }

    @Test
    public void summaryCountsAndPagesThenAnExamToTake() {
        Device device = onLearnTab();
        String screen = device.screen();
        // The four summary counts are zhangwei's seeded totals (one finished course, three
        // programmes, two certificates, ten points), so any change to the seed moves these
        // numbers.
        assertTrue(screen, screen.contains("finish_course: 1"));
        assertTrue(screen, screen.contains("attend_train: 3"));
        assertTrue(screen, screen.contains("honor_certificates: 2"));
        assertTrue(screen, screen.contains("learn_point: 10"));
        assertTrue(screen, screen.contains("name: 课堂教学目标的设计"));
        device.tap("我的项目");
        device.waitFor(1000);
        screen = device.screen();
        assertTrue(screen, screen.contains("name: 新课标下的课堂教学设计研修班"));
        device.tap("我的考试");
        device.waitFor(1000);
        screen = device.screen();
        assertTrue(screen, screen.contains("title: 教育科研方法结业测试"));
        assertTrue(screen, screen.contains("score: 我的成绩：92分"));

        // The exam to take opens in WebViewActivity. Only the URL up to token= is checked, so any
        // token the login produced may follow.
        device.tap("去考试");
        device.waitUntil(WebViewActivity.class);
        String exam = device.screen();
        assertTrue(exam, exam.contains("web: https://app.learning-hub.example/#/exam/9312?statusBarHeight=0&token="));
    }

    @Test
    public void programmesNarrowToTheChosenLearningState() {
        Device device = onLearnTab();
        device.tap("我的项目");
        device.waitFor(1000);
        // tvState opens the state picker. Choosing 学习中 must both relabel tvState and drop the
        // upcoming programme while the ongoing one stays.
        device.tap("tvState");
        device.tap("学习中");
        device.waitFor(1000);
        String screen = device.screen();
        assertTrue(screen, screen.contains("tvState: 学习中"));
        assertTrue(screen, screen.contains("name: 新课标下的课堂教学设计研修班"));
        assertFalse(screen, screen.contains("name: 班主任工作能力提升研修（即将开班）"));
    }

    @Test
    public void certificatesAndPointsOpenFromTheSummary() {
        Device device = onLearnTab();
        device.tap("荣誉证书");
        device.waitUntil(HonorCertificatesActivity.class);
        String certificates = device.screen();
        assertTrue(certificates, certificates.contains("title: 教育科研方法入门结业证书"));
        assertTrue(certificates, certificates.contains("title: 2026年度优秀学员"));
        // The certificate picture opens a preview. The two backs return through the certificate
        // list to the Learn tab, where the points entry is tapped next.
        device.tap("picture");
        device.waitUntil(ImagePreviewActivity.class);
        device.back();
        device.waitUntil(HonorCertificatesActivity.class);
        device.back();

        device.tap("学习积分");
        device.waitUntil(LearnPointActivity.class);
        String points = device.screen();
        assertTrue(points, points.contains("title: 教育科研方法入门（已结束）"));
        assertTrue(points, points.contains("dsc: 备注：完成全部课程并通过考核"));
        // The points record is checked by its programme title, its remark and its score of 8.
        assertTrue(points, points.contains("score: 8"));
    }
}
