/*
 * Drives the home screen's banner through seven items in a fixed order, one for each kind of item,
 * on one device started from Session.home(). Each step goes through opens, which taps the page
 * shown at that moment, returns to MainActivity and waits three seconds for the next page. The
 * seven calls must therefore follow the order of the pages the backend serves. One backend is
 * started before the class's test and stopped after it.
 */
package com.zalvator.jsnlpt.home;


import android.app.Activity;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.category.TrainingBaseActivity;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.news.NewsResultDetailActivity;
import com.zalvator.jsnlpt.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each home banner opens its own screen with its item (programme, course, page, news, result, live room, zone). */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    /** Taps the banner's page shown, checks the screen it opens, goes back and lets the banner turn. */
    private static void opens(Device device, Class<? extends Activity> screen, String text) {
        device.tap("banner");
        device.waitUntil(screen);
        device.waitUntil(text);
        device.back();
        device.waitUntil(MainActivity.class);
        device.waitFor(3000);
    }

    @Test
    public void eachBannerOpensItsItem() {
        Device device = Session.home();
        opens(device, TrainingDetailActivity.class, "name: 乡村教师心理健康教育能力提升");
        opens(device, CourseDetailActivity.class, "name: 如何写好教学目标");
        opens(device, WebViewActivity.class, "page/9003.html");
        opens(device, NewsResultDetailActivity.class, "寒假研修项目现已开放报名");
        opens(device, NewsResultDetailActivity.class, "展示本年度优秀教学设计作品");
        opens(device, LiveDetailActivity.class, "title: 家校沟通公开课");
        opens(device, TrainingBaseActivity.class, "title: 南京教师发展中心培训专区");
    }
}
