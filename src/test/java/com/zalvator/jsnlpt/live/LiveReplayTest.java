package com.zalvator.jsnlpt.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.bokecc.stream.ali.CCBasePlayer;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.live.replay.LiveReplayActivity;
import com.zalvator.jsnlpt.live.replay.ReplayPlayerManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The replay job: a private room's replay asks for its watch code, refuses a wrong one, then plays; another of its records plays too. */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    /** Waits until the screen shows the text (a toast shows on one screen only). */
    private static void until(Device device, String text) {
        String screen = device.screen();
        for (int i = 0; i < 40 && !screen.contains(text); i++) {
            device.waitFor(250);
            screen = device.screen();
        }
        assertTrue(screen, screen.contains(text));
    }

    @Test
    public void privateReplayRefusesAWrongWatchCodeThenPlays() {
        Device device = Session.home();
        device.tap("分类");
        device.tap("最新活动");
        until(device, "教育科研经验分享会");
        device.tap("教育科研经验分享会");
        device.waitUntil(LiveDetailActivity.class);
        device.tap("观看回放");
        device.waitUntil(LiveReplayActivity.class);

        device.type("edit", "1111");
        device.tap("confirm");
        until(device, "观看码错误");
        assertFalse(device.screen(), device.screen().contains("分享会（上）"));

        device.type("edit", "2468");
        device.tap("confirm");
        until(device, "tv_portrait_live_title: 分享会（上）");
        String screen = device.screen();
        assertTrue(screen, screen.contains("replay_duration: 25:20"));
        // Only the replay's controls show over it, not the failure note.
        assertFalse(screen, screen.contains("加载失败") || screen.contains("重试"));
        // The record's draws went into the draw cache as they arrived.
        device.waitFor(1000);
        SQLiteDatabase draws = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("hd_draws.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(3, DatabaseUtils.queryNumEntries(draws, "draws"));
        draws.close();

        // The playing replay stalls to buffer and goes on: the loading view goes with the stall.
        ReplayPlayerManager player = ReplayPlayerManager.getInstance();
        player.onPlayerStatusChange(CCBasePlayer.CCPlayerStatus.BUFFERRING);
        player.onPlayerStatusChange(CCBasePlayer.CCPlayerStatus.BUFFERRED);
        assertEquals(View.GONE, device.current().findViewById(R.id.live_loading).getVisibility());

        // Another record of the list plays with the player's layer shown again.
        device.tap("分享会（下）");
        until(device, "tv_portrait_live_title: 分享会（下）");
        assertEquals(View.VISIBLE, device.current().findViewById(R.id.replay_dot_layout).getVisibility());
    }
}
