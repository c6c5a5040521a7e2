/*
 * Logs lina in, opens a course from the home screen, adds it with 加入学习, goes back and checks that
 * the course title shows under the Learn tab's 我的课程. The one-second waits after joining and after
 * opening the tab give the join and the tab's lists time. The final waitUntil on the title is the
 * test's only check.
 */
package com.zalvator.jsnlpt.learn;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my courses" job: a course added from its detail page shows in the Learn tab's 我的课程. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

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
    public void courseAddedToMyCoursesShowsInTheLearningList() {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, "lina", "lina2024");
        device.tap("首页");
        // The course is picked on the home screen by its title text, the same title the Learn tab
        // must show at the end.
        device.tap("如何写好教学目标");
        device.waitUntil(CourseDetailActivity.class);
        device.tap("加入学习");
        device.waitFor(1000);
        device.back();
        device.waitUntil(MainActivity.class);
        device.tap("学习");
        device.waitFor(1000);
        device.tap("我的课程");
        device.waitUntil("如何写好教学目标");
    }
}
