/*
 * Plays a first start from the splash screen with no stored agreement. It checks the agreement
 * dialog, accepts it, polls until the home activity is current, then waits for the home tab to
 * fill from the local backend.
 */
package com.zalvator.jsnlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job, as the launcher plays it: agreement accepted, then the home tab from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One backend for the whole class, started before its tests and stopped after them.
     */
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
    public void agreementThenHomeTabWithTheBackendsData() {
        Device device = new Device(SplashActivity.class);
        assertTrue(device.screen(), device.screen().contains("用户协议和隐私政策"));

        device.tap("同意");
        // Polls at most 40 times at 250 ms, about ten seconds, before the assertion below reports
        // the activity it reached.
        for (int i = 0; i < 40 && !(device.current() instanceof MainActivity); i++) {
            device.waitFor(250);
        }
        assertEquals(MainActivity.class, device.current().getClass());
        // The home activity shows before its data arrives, so the content check waits a little
        // longer.
        device.waitFor(500);
        assertTrue(device.screen(), device.screen().contains("新课标下的课堂教学设计研修班"));
    }
}
