/*
 * Robolectric test that logs in with Session.logIn and expects MainActivity to offer the server's
 * newer version with its release note. It taps update and then polls the screen until an install
 * intent shows. Polling replaces one fixed wait, since the download may take a varying time.
 */
package com.zalvator.jsnlpt.version;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a login the backend's newer version is offered; accepting downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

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
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        Device device = Session.home();
        device.tap("我的");
        Session.logIn(device, "zhangwei", "train123");
        device.waitUntil(MainActivity.class);
        String offered = device.screen();
        assertTrue(offered, offered.contains("发现新版本"));
        assertTrue(offered, offered.contains("tv: 优化视频播放"));
        device.tap("立即更新");
        String installing = "";
        // Up to 20 checks, 250 ms apart, make about five seconds in all. The loop stops early once
        // the screen text holds an intent line.
        for (int i = 0; i < 20 && !installing.contains("intent:"); i++) {
            device.waitFor(250);
            installing = device.screen();
        }
        assertTrue(installing, installing.contains("intent: android.intent.action.VIEW content://com.zalvator.jsnlpt/"));
    }
}
