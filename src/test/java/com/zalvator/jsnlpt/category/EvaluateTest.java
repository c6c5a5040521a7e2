/*
 * Logs in, opens a programme's evaluations and writes one. Submitting with no stars must be
 * refused with a toast. After one star is tapped, submitting returns to the programme page, and
 * the new text must show both as a notice and in the list.
 */
package com.zalvator.jsnlpt.category;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Writing an evaluation of a programme; no stars is refused, a rated one is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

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
    public void anEvaluationNeedsStarsThenIsSavedAndListed() {
        Device device = Session.home();
        device.tap("我的");
        // Logs in through the Mine tab and comes back to the home tab, which the next taps start
        // from.
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("分类");
        device.tap("培训项目");
        device.waitFor(1500);
        device.tap("乡村教师心理健康教育能力提升");
        device.waitUntil(TrainingDetailActivity.class);
        device.tap("评价");
        device.waitFor(1500);
        device.tap("写评价");
        device.waitUntil(EvaluateActivity.class);
        device.type("et", "案例研讨很实用");
        // No rating is chosen yet, so this submit must stay on the page and show the toast.
        device.tap("提交");
        String refused = device.screen();
        assertTrue(refused, refused.contains("toast: 请先选择评分"));
        device.tap("☆");
        // Gives the rating time to register before the second submit.
        device.waitFor(600);
        device.tap("提交");
        device.waitUntil(TrainingDetailActivity.class);
        String screen = device.screen();
        // The notice and the list entry are separate views; both must carry the text just written.
        assertTrue(screen, screen.contains("notice: 案例研讨很实用"));
        assertTrue(screen, screen.contains("content: 案例研讨很实用"));
    }
}
