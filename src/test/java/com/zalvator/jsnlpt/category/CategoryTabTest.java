/*
 * Checks that each of the Category tab's four pages fills from the backend, and that a zone filter
 * narrows the programmes. A second test stops the backend while the pages first load. It then
 * checks that opening each filter again, once the backend is back, offers the choices that failed
 * to load.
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

/** The Category tab's zones, programmes, courses and activities; a zone filter narrows the programmes; the filters offer choices that loaded late. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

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
    public void fourPagesFillAndAZoneFilterNarrowsTheProgrammes() {
        Device device = Session.home();
        device.tap("分类");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("title: 苏州乡村教师培训专区"));
        device.tap("培训项目");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("name: 新课标下的课堂教学设计研修班"));
        device.tap("课程资源");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("name: 课堂提问的艺术"));
        device.tap("最新活动");
        device.waitFor(1500);
        assertTrue(device.screen(), device.screen().contains("title: 家校沟通公开课"));

        // That page loaded earlier, so the filter is opened without waiting.
        device.tap("培训项目");
        device.tap("筛选");
        device.tap("苏州专区");
        device.tap("确定");
        device.waitFor(1500);
        String screen = device.screen();
        assertTrue(screen, screen.contains("name: 乡村教师心理健康教育能力提升"));
        assertFalse(screen, screen.contains("name: 新课标下的课堂教学设计研修班"));
    }

    /** The filters opened after their choices failed to load (the backend was gone): the next opening offers them. */
    @Test
    public void theFiltersOfferTheirChoicesOnceTheyLoad() {
        Device device = Session.home();
        device.tap("分类");
        // The backend is stopped before the two pages first load, so their filter choices fail to
        // load.
        server.stop();
        try {
            device.tap("培训项目");
            device.waitFor(1500);
            device.tap("课程资源");
            device.waitFor(1500);
        } finally {
            // The new server is assigned to the field, so the later tests and the class teardown
            // use the running one.
            server = BackendServer.startForApp();
        }
        // The first opening after the outage starts the load of choices; it is waited for, closed,
        // and then opened again to read them.
        device.tap("筛选");
        device.waitFor(1500);
        device.tap("确定");
        device.tap("筛选");
        assertTrue(device.screen(), device.screen().contains("信息技术"));
        device.tap("确定");

        // The same check for the programmes filter and its zone choices.
        device.tap("培训项目");
        device.tap("筛选");
        device.waitFor(1500);
        device.tap("确定");
        device.tap("筛选");
        assertTrue(device.screen(), device.screen().contains("苏州专区"));
    }
}
