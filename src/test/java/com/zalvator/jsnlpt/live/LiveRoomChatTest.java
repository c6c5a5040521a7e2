package com.zalvator.jsnlpt.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;
import com.zalvator.jsnlpt.live.play.LivePlayActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live room job: a signed-in teacher enters a running public room and chats with its viewers. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {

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

    /** Another viewer of the room, on another device: logs into the vendor's room and joins its socket. */
    private static Socket otherViewer(String roomId, String userId, String name) throws Exception {
        HttpUrl login = HttpUrl.get(System.getProperty("live.api.base.url") + "/api/room/login").newBuilder()
                .addQueryParameter("roomid", roomId).addQueryParameter("userid", userId)
                .addQueryParameter("viewername", name).build();
        String body = new OkHttpClient().newCall(new Request.Builder().url(login).build()).execute().body().string();
        JSONObject room = new JSONObject(body).getJSONObject("datas");
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        Socket socket = IO.socket("http://" + room.getJSONObject("pusher").getJSONObject("servers").getString("live")
                + "/" + roomId + "?sessionid=" + room.getJSONObject("viewer").getString("key"), options);
        return socket.connect();
    }

    @Test
    public void teacherChatsAndSeesAnotherViewersMessage() throws Exception {
        Device device = Session.home();
        device.tap("我的");
        device.type("请输入手机号或账号", "zhangwei");
        device.type("请输入6-20位密码", "train123");
        device.tap("login");
        device.waitUntil(MainActivity.class);
        device.tap("iv_dialog_dismiss");
        device.tap("分类");
        device.tap("最新活动");
        until(device, "家校沟通公开课");
        device.tap("家校沟通公开课");
        device.waitUntil(LiveDetailActivity.class);
        // The room on a small phone's screen (the device's tall screen would hold any list whole).
        RuntimeEnvironment.setQualifiers("+h470dp");
        device.tap("进入直播");
        device.waitUntil(LivePlayActivity.class);
        // The stream plays: the room's no-stream and loading notes are gone.
        String screen = device.screen();
        assertFalse(screen, screen.contains("直播未开始") || screen.contains("加载中") || screen.contains("网络不佳"));
        // The teacher leaves the app and comes back: the stream loads again under the loading note alone.
        device.copy("家校沟通");
        screen = device.screen();
        assertTrue(screen, screen.contains("加载中") && !screen.contains("网络不佳"));
        device.waitFor(300);
        assertFalse(device.screen(), device.screen().contains("加载中"));

        device.type("id_push_chat_input", "大家好");
        device.tap("id_push_chat_send");
        until(device, "张老师：大家好");
        device.type("id_push_chat_input", "今天聊家校沟通");
        device.tap("id_push_chat_send");
        until(device, "张老师：今天聊家校沟通");
        // Both messages are rows of the chat list.
        assertTrue(device.screen(), device.screen().contains("pc_chat_single_msg: 张老师：大家好"));

        Socket other = otherViewer("7002", "CC7002", "李老师");
        other.emit("chat_message", new JSONObject().put("msg", "老师好").toString());
        until(device, "李老师：老师好");
        other.disconnect();
    }
}
