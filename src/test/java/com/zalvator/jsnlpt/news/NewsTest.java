package com.zalvator.jsnlpt.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private static void waitFor(Device device, String text) {
        for (int i = 0; i < 40 && !device.screen().contains(text); i++) {
            device.waitFor(250);
        }
    }

    @Test
    public void newsTabsListAndArticle() {
        Device device = new Device(NewsActivity.class);
        waitFor(device, "2027年寒假教师研修报名开始");
        String list = device.screen();
        assertTrue(list, list.contains("培训动态") && list.contains("乡村教师心理健康项目进校园"));

        device.tap("2027年寒假教师研修报名开始");
        waitFor(device, "寒假研修项目现已开放报名");
        assertEquals(NewsResultDetailActivity.class, device.current().getClass());
        assertTrue(device.screen(), device.screen().contains("寒假研修项目现已开放报名"));
    }

    @Test
    public void researchListAndResult() {
        Device device = new Device(ResearchResultActivity.class);
        waitFor(device, "数字工具支持的课堂提问研究");
        device.tap("乡村学校心理健康教育现状调查");
        waitFor(device, "周敏");
        assertEquals(NewsResultDetailActivity.class, device.current().getClass());
        String detail = device.screen();
        assertTrue(detail, detail.contains("中小学心理健康教育") && detail.contains("对苏州十所乡村学校的调查报告"));
    }
}
