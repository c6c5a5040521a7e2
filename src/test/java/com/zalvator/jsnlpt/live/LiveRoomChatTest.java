package com.zalvator.jsnlpt.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.live.play.LiveChatFragment;
import com.zalvator.jsnlpt.live.play.LivePlayActivity;
import com.zalvator.network.ApiClient;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.base.NetworkConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The live room job: a guest opens a public room, is logged into it and chats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomChatTest {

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

    private static View chatTab(LivePlayActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveChatFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void guestInAPublicRoomSeesTheMessageTheySent() throws Exception {
        SpUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class);
        intent.putExtra("room_id", "7002");
        intent.putExtra("nick_name", "游客1234");
        ActivityController<LivePlayActivity> controller = Robolectric.buildActivity(LivePlayActivity.class, intent).setup();
        LivePlayActivity activity = controller.get();

        await(() -> DWLive.getInstance().getViewer() != null);
        assertEquals("游客1234", DWLive.getInstance().getViewer().getName());
        assertEquals("7002", DWLive.getInstance().getRoomInfo().getId());

        await(() -> chatTab(activity) != null);
        View chatTab = chatTab(activity);
        RecyclerView chat = chatTab.findViewById(R.id.chat_container);
        EditText input = chatTab.findViewById(R.id.id_push_chat_input);
        input.setText("大家好");
        chatTab.findViewById(R.id.id_push_chat_send).performClick();
        await(() -> chat.getAdapter().getItemCount() == 1);
        assertEquals("", input.getText().toString());

        controller.pause().stop().destroy();
        DWLive.getInstance().logout();
    }
}
