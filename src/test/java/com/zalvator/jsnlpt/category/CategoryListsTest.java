/*
 * Runs three journeys on the Category tab against the local backend. A zone's page must hold only
 * its own items, and its teachers list must page to the end without repeating a page. The course
 * filter and the activities' state picker must each narrow their list. Each test begins with a
 * fresh start on the home tab through Session.home, then opens the Category tab.
 */
package com.zalvator.jsnlpt.category;

import static org.junit.Assert.assertEquals;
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

/**
 * On the Category tab: one zone with its own programmes, courses and
 * teachers, its teachers list paged (load more, last page); the course filter; the activities' state
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {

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
     * Opens the Category tab from a fresh start and gives its pages a second to load.
     */
    private static Device category() {
        Device device = Session.home();
        device.tap("分类");
        device.waitFor(1000);
        return device;
    }

    /**
     * Counts the occurrences of the text; the limit of -1 keeps trailing empty pieces. For
     * example, "a x a" split on "a" gives three pieces, so the count is 2. The text is used as a
     * regular expression, so it must hold no pattern characters.
     */
    private static int count(String screen, String text) {
        return screen.split(text, -1).length - 1;
    }

    @Test
    public void aZoneShowsItsOwnItemsAndPagesItsTeachers() {
        Device device = category();
        device.tap("南京教师发展中心培训专区");
        device.waitUntil(TrainingBaseActivity.class);
        String zone = device.screen();
        // Items of this zone are present, while those of another zone, asserted below, must be
        // absent.
        assertTrue(zone, zone.contains("name: 新课标下的课堂教学设计研修班") && zone.contains("name: 课堂提问的艺术")
                && zone.contains("name: 王建国"));
        assertFalse(zone, zone.contains("乡村教师心理健康教育能力提升") || zone.contains("中小学生心理辅导基础")
                || zone.contains("周敏"));

        device.tap("teacher_more");
        device.waitUntil(TeachersActivity.class);
        String first = device.screen();
        assertTrue(first, first.contains("name: 蒋敏"));
        // This teacher is only on a later page, so it must be missing from the first page.
        assertFalse(first, first.contains("沈洁"));
        // Each pull-up loads one more page; two are needed to reach the last page.
        device.pullUp("rv");
        device.waitFor(1000);
        device.pullUp("rv");
        device.waitFor(1000);
        String last = device.screen();
        // Exactly one occurrence each shows that no page was added twice.
        assertEquals(last, 1, count(last, "name: 沈洁"));
        assertEquals(last, 1, count(last, "name: 华英"));
        // The footer text shows the list knows it has reached its last page.
        assertTrue(last, last.contains("No More Data"));
    }

    @Test
    public void theCourseFilterNarrowsTheCourses() {
        Device device = category();
        device.tap("课程资源");
        device.waitFor(1000);
        // Opens the filter, picks one subject and confirms. Only the courses of that subject may
        // remain.
        device.tap("筛选");
        device.tap("信息技术");
        device.tap("确定");
        device.waitFor(1000);
        String screen = device.screen();
        assertTrue(screen, screen.contains("name: 课堂中的数字工具"));
        assertFalse(screen, screen.contains("name: 课堂提问的艺术"));
    }

    @Test
    public void theStatePickerNarrowsTheActivities() {
        Device device = category();
        device.tap("最新活动");
        device.waitFor(1000);
        // Picks the past state in the state picker. The picker must show the choice, and the list
        // must swap an upcoming activity for a past one.
        device.tap("tv_state");
        device.tap("往期活动");
        device.waitFor(1000);
        String screen = device.screen();
        assertTrue(screen, screen.contains("tv_state: 往期活动") && screen.contains("title: 教育科研经验分享会"));
        assertFalse(screen, screen.contains("家校沟通公开课"));
    }
}
