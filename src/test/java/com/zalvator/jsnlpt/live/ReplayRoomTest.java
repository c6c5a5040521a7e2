package com.zalvator.jsnlpt.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDot;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLineInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQualityinfo;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.live.contract.LiveReplayView;
import com.zalvator.jsnlpt.live.contract.LiveRoomInfoView;
import com.zalvator.jsnlpt.live.presenter.LiveReplayPresenter;
import com.zalvator.jsnlpt.live.presenter.ReplayListPresenter;
import com.zalvator.jsnlpt.live.replay.ReplayPlayerListener;
import com.zalvator.jsnlpt.live.replay.ReplayPlayerManager;
import com.zalvator.network.ApiClient;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.base.NetworkConfig;
import com.zalvator.network.exception.ApiException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The replay job: a room behind a watch code, its recordings, and the first one playing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplayRoomTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.getBaseUrl());
        forgetApiClient();
        BaseNetworkClient.init(new NetworkConfig() {
            public boolean isDebug() { return false; }
            public int getEnvironment() { return 3; }
            public String getToken() { return null; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        System.clearProperty("api.base.url");
        forgetApiClient();
    }

    private static void forgetApiClient() throws Exception {
        java.lang.reflect.Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main thread (and its clock) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private final List<String> events = new ArrayList<>();
    private LiveRoomBean room;
    private List<LiveReplayBean> records;

    @Test
    public void recordOfACodedRoomPlaysAfterTheCodeAndTheReplayLogin() throws Exception {
        LiveReplayPresenter roomPresenter = new LiveReplayPresenter();
        roomPresenter.attachView(new LiveRoomInfoView() {
            public void showLiveRoom(LiveRoomBean bean) { room = bean; }
            public void showUserInfo(UserInfoBean bean) { events.add("userInfo"); }
            public void showRoomMessage(String message) { events.add("code ok"); }
            public void showEnterError(ApiException ex) { events.add("enter " + ex.message); }
            public void showFetchError(ApiException ex) { events.add("fetch " + ex.message); }
            public void showLoadError(ApiException ex) { events.add("code " + ex.message); }
        });
        roomPresenter.fetchRoomInfo("7003");
        await(() -> room != null);
        assertEquals(1, room.getHasAuthCode());

        roomPresenter.checkAuthCode("7003", "1357");
        await(() -> !events.isEmpty());
        assertEquals("code 观看码错误", events.remove(0));
        roomPresenter.checkAuthCode("7003", "2468");
        await(() -> !events.isEmpty());
        assertEquals("code ok", events.remove(0));

        ReplayListPresenter listPresenter = new ReplayListPresenter();
        listPresenter.attachView(new LiveReplayView() {
            public void showReplayList(List<LiveReplayBean> list) { records = list; }
            public void showReplayError(ApiException ex) { events.add("list " + ex.message); }
        });
        listPresenter.getReplayList("7003");
        await(() -> records != null);
        assertEquals("7101", records.get(0).getId());

        ReplayPlayerManager player = ReplayPlayerManager.getInstance();
        player.setReplayListener(new ReplayPlayerListener() {
            public void onPlay() { events.add("play"); }
            public void onPause() { }
            public void onSeekComplete() { }
            public void onException(DWLiveException e) { }
            public void onPlayError(int code) { events.add("error " + code); }
            public void onAudioInfo(DWLiveReplay.Audio audio) { }
            public void onDurationLoaded(long duration) { events.add("duration " + duration); }
            public void onReplayDots(List<ReplayDot> dots) { }
            public void onLineInfo(List<ReplayLineInfo> lines, int loadingRate) { }
            public void onQualityInfo(List<ReplayQualityinfo> qualities, ReplayQualityinfo current) { }
            public void onPlayComplete() { }
            public void onPlayStopped() { }
        });
        player.setRecordId("7101");
        // Before the replay login there is nothing to play.
        player.resume(RuntimeEnvironment.getApplication());
        assertTrue(events.isEmpty());

        ReplayLoginInfo info = new ReplayLoginInfo();
        info.setUserId(room.getCcId());
        info.setRoomId("7003");
        info.setRecordId("7101");
        info.setViewerName("游客1234");
        info.setViewerToken("");
        DWLiveReplay.getInstance().startLogin(info, new DWLiveReplayLoginListener() {
            public void onException(DWLiveException e) { events.add("login " + e.getMessage()); }
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                roomPresenter.loadReplayList("7003");
                player.resume(RuntimeEnvironment.getApplication());
            }
        });
        await(() -> events.contains("play"));
        assertEquals("duration 60000", events.get(0));
        assertTrue(player.isPlaying());

        player.destroy();
        DWLiveReplay.getInstance().stop();
    }
}
