package com.zalvator.jsnlpt.login;

import static org.junit.Assert.assertSame;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile completion: a user without a profile is kept on the form by back until it is saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {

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
    public void backKeepsTheUserOnTheFormUntilItIsSaved() {
        Device device = Session.home();
        device.tap("我的");
        Session.logIn(device, "chenming", "welcome1");
        device.waitUntil(InfoCompleteActivity.class);
        device.back();
        device.waitFor(500);
        assertSame(device.screen(), InfoCompleteActivity.class, device.current().getClass());

        device.type("input", "陈明");
        device.tap("单位/学校");
        device.tap("save");
        device.tap("职务");
        device.tap("save");
        device.tap("commit");
        device.waitUntil(MainActivity.class);
    }
}
