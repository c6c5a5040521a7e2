/*
 * Walks the messages path as zhangwei: from the Learn tab's message icon to the list of message
 * types, into the 培训通知 type, then into one message of it. Each step waits for the next activity by
 * class before the screen is read. The welcome text must be absent from the type's list, which
 * shows the list holds that type's messages and not every message.
 */
package com.zalvator.jsnlpt.learn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Learn tab's messages: the types from the backend, one type's messages, one message read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void messageTypesThenATypesMessagesThenOneRead() {
        Device device = Session.home();
        device.tap("学习");
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("学习");
        // No fixed wait follows the second 学习 tap. The icon is tapped at once, and the wait for
        // MessageTypeActivity is what lets the types load.
        device.tap("message");
        device.waitUntil(MessageTypeActivity.class);
        String types = device.screen();
        assertTrue(types, types.contains("title: 系统消息"));
        assertTrue(types, types.contains("title: 培训通知"));

        device.tap("培训通知");
        device.waitUntil(MessageListActivity.class);
        String list = device.screen();
        assertTrue(list, list.contains("title: 研修班直播课提醒"));
        assertTrue(list, list.contains("title: 证书已发放"));
        assertFalse(list, list.contains("欢迎使用教师培训平台"));

        device.tap("证书已发放");
        device.waitUntil(MessageActivity.class);
        String message = device.screen();
        assertTrue(message, message.contains("content: 教育科研方法入门结业证书已发放。"));
    }
}
