/*
 * Robolectric tests that open the news and research sections from the home tab's 更多 links and
 * follow one item of each list into NewsResultDetailActivity. No login happens, so both sections
 * and their details must load for a guest from the BackendServer started for the class. Waits on
 * visible text, not only on the activity, make each screen read happen after the server's data is
 * shown.
 */
package com.zalvator.jsnlpt.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News by category and research results, each list opening its detail (jobs I1-I3). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    /** The app started as the launcher does, its home tab's 更多 link of that section tapped. */
    private static Device more(String link) {
        Device device = Session.home();
        device.tap(link);
        return device;
    }

    @Test
    public void newsTabsListAndArticle() {
        Device device = more("more_news");
        device.waitUntil(NewsActivity.class);
        // Waiting for an item title ensures the list has loaded, not just the activity, before the
        // screen is read.
        device.waitUntil("2027年寒假教师研修报名开始");
        String list = device.screen();
        assertTrue(list, list.contains("培训动态") && list.contains("乡村教师心理健康项目进校园"));

        device.tap("2027年寒假教师研修报名开始");
        device.waitUntil("寒假研修项目现已开放报名");
        // Articles and research results share one detail activity, and current() must be exactly
        // that class.
        assertEquals(NewsResultDetailActivity.class, device.current().getClass());
        assertTrue(device.screen(), device.screen().contains("寒假研修项目现已开放报名"));
    }

    @Test
    public void researchListAndResult() {
        Device device = more("more_result");
        device.waitUntil(ResearchResultActivity.class);
        device.waitUntil("数字工具支持的课堂提问研究");
        device.tap("乡村学校心理健康教育现状调查");
        device.waitUntil("周敏");
        assertEquals(NewsResultDetailActivity.class, device.current().getClass());
        String detail = device.screen();
        assertTrue(detail, detail.contains("中小学心理健康教育") && detail.contains("对苏州十所乡村学校的调查报告"));
    }
}
