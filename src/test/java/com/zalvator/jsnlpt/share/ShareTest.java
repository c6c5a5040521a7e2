package com.zalvator.jsnlpt.share;

import static org.junit.Assert.assertTrue;

import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a programme to WeChat friends and moments, and opening it from a WeChat card or a copied share. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String CARD = "{\"type\":\"program\",\"id\":\"3002\"}";
    private static final String NAME = "name: 乡村教师心理健康教育能力提升";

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
    public void aProgrammeGoesToWeChatAndComesBackFromItsCardOrACopiedShare() {
        Device device = Session.home();
        device.tap("乡村教师心理健康教育能力提升");
        device.waitUntil(TrainingDetailActivity.class);
        String card = "心理健康教育能力提升 | 守护每一个孩子 | https://app.learning-hub.example/#/projectDetail/3002";
        device.tap("share");
        device.tap("微信好友");
        String screen = device.screen();
        assertTrue(screen, screen.contains("wechat: card to 好友: " + card));
        device.waitFor(600); // the share button takes no second tap within half a second
        device.tap("share");
        device.tap("朋友圈");
        screen = device.screen();
        assertTrue(screen, screen.contains("wechat: card to 朋友圈: " + card));

        // A friend's card opens the programme in the running app.
        device.back();
        device.waitUntil(MainActivity.class);
        device.openFromWeChat(CARD);
        device.waitUntil(TrainingDetailActivity.class);
        assertTrue(device.screen(), device.screen().contains(NAME));

        // The share copied in another app opens it when the user comes back to the home screen.
        device.back();
        device.waitUntil(MainActivity.class);
        device.copy(Base64.getEncoder().encodeToString(CARD.getBytes(StandardCharsets.UTF_8)));
        device.waitUntil(TrainingDetailActivity.class);
        assertTrue(device.screen(), device.screen().contains(NAME));
    }
}
