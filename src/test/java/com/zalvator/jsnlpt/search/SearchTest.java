/*
 * Robolectric test that runs four searches in one session on SearchActivity: a keyword across all
 * types, the same keyword narrowed to courses with tvType, a keyword with no hits, and an empty
 * search after clear. Each step waits a second and asserts on the screen text. The later results
 * are read as course rows (name: lines), so the test expects the chosen type to stay in force for
 * them.
 */
package com.zalvator.jsnlpt.search;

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

/** A keyword searched with the keyboard's action key in all types, then in one type; a keyword with no hits; the
 * clear button searches again with no keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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
    public void keywordSearchedInAllTypesThenInOneThenWithNoHits() {
        Device device = Session.home();
        device.tap("search_layout");
        device.waitUntil(SearchActivity.class);
        device.type("et", "课堂");
        // The search starts from the keyboard's action key on et, not from a button.
        device.enter("et");
        device.waitFor(1000);
        String all = device.screen();
        assertTrue(all, all.contains("title: 新课标下的课堂教学设计研修班"));
        assertTrue(all, all.contains("title: 课堂提问的艺术"));
        assertTrue(all, all.contains("title: 基于课堂观察的教学改进研究"));

        device.tap("tvType");
        device.tap("课程");
        device.waitFor(1000);
        String courses = device.screen();
        assertTrue(courses, courses.contains("name: 课堂提问的艺术"));
        // A training programme that matched before must now be absent, showing the type choice
        // reached the search.
        assertFalse(courses, courses.contains("新课标下的课堂教学设计研修班"));

        device.type("et", "量子力学");
        device.enter("et");
        device.waitFor(1000);
        String none = device.screen();
        // With no hits, the list gives way to the empty-state text.
        assertTrue(none, none.contains("content: 暂无数据"));
        assertFalse(none, none.contains("课堂提问的艺术"));

        device.tap("clear");
        device.waitFor(1000);
        String cleared = device.screen();
        assertTrue(cleared, cleared.contains("name: 如何写好教学目标") && cleared.contains("name: 课堂提问的艺术"));
    }
}
