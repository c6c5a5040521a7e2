/*
 * Robolectric tests that drive the personal page through a Device against one BackendServer,
 * started before the class and stopped after it. Each test calls personalPage to log in and open
 * the page. It then edits fields through the modify screens and leaves or reopens the page before
 * reading the screen text. The assertions therefore check values that came back from a fresh load.
 * The avatar test also reads the profile that SpUtils holds and downloads the avatar URL,
 * comparing its bytes with the file it picked.
 */
package com.zalvator.jsnlpt.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal page's post, organisation (searched), real name and ID card, kept
 * when the page is reopened; the phone changed with the code sent after the slider; a picture from the
 * gallery uploaded as the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * Set in startServer before the first test and stopped in stopServer after the last, so all
     * tests in the class use the same instance.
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

    /**
     * The user logs in from the Mine tab, and Mine is tapped again to return to it. The 1500 ms
     * pause comes before personalInfo is tapped, so the tab can settle after the login. The method
     * returns only once PersonalActivity is on top.
     */
    private static Device personalPage(String account, String password) {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, account, password);
        device.tap("我的");
        device.waitFor(1500);
        device.tap("personalInfo");
        device.waitUntil(PersonalActivity.class);
        return device;
    }

    @Test
    public void postOrganisationRealNameAndIdCardAreKept() {
        Device device = personalPage("zhangwei", "train123");
        device.tap("job");
        device.tap("班主任");
        device.tap("tv_ok");
        device.waitFor(1000);
        device.tap("companyOrSchool");
        device.waitUntil(ModifyOrganActivity.class);
        device.type("input", "苏州");
        device.waitFor(1000);
        String found = device.screen();
        // The typed key must narrow the organisation list, so after the one-second wait an
        // organisation whose name lacks the key may not appear.
        assertFalse(found, found.contains("南京市第一中学"));
        device.tap("苏州实验小学");
        device.waitUntil(PersonalActivity.class);
        device.tap("name");
        device.waitUntil(ModifyInfoActivity.class);
        device.type("input", "王芳");
        device.tap("保存");
        device.waitUntil(PersonalActivity.class);
        device.tap("idNumber");
        device.waitUntil(ModifyInfoActivity.class);
        device.type("input", "320503199003070023");
        device.tap("保存");
        device.waitUntil(PersonalActivity.class);
        // Leaving for MainActivity and reopening the page below makes the checked values come from
        // a new load, not from the screen that was edited.
        device.back();
        device.waitUntil(MainActivity.class);
        assertTrue(device.screen(), device.screen().contains("organ: 苏州实验小学"));
        device.tap("personalInfo");
        device.waitUntil(PersonalActivity.class);
        String screen = device.screen();
        // The screen text gives each row's title and then its value on an indented line. The
        // location row is never edited here, so its value has to arrive with the chosen
        // organisation.
        assertTrue(screen, screen.contains("单位/学校\n  tv_right: 苏州实验小学\n  title: 单位所在地\n  tv_right: 江苏省苏州市姑苏区"));
        assertTrue(screen, screen.contains("职务\n  tv_right: 班主任"));
        assertTrue(screen, screen.contains("真实姓名\n  tv_right: 王芳"));
        assertTrue(screen, screen.contains("身份证号\n  tv_right: 320503199003070023"));
    }

    @Test
    public void phoneIsChangedWithTheSlidersCode() {
        Device device = personalPage("lina", "lina2024");
        device.tap("phone");
        device.waitUntil(ModifyPhoneActivity.class);
        device.type("请输入手机号", "13900000123");
        device.tap("btn_get_code");
        device.slide();
        device.waitFor(1500);
        device.type("请输入验证码", server.sentCode("13900000123"));
        device.tap("commit");
        device.waitUntil(PersonalActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("手机号\n  tv_right: 13900000123"));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        // A 64x64 RGB image with a filled oval, written as JPEG to a temp file. These exact bytes
        // are what the server must serve back at the end.
        File picture = File.createTempFile("portrait", ".jpg");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(8, 8, 48, 48);
        ImageIO.write(image, "jpg", picture);
        Device device = personalPage("lina", "lina2024");
        device.tap("cvPhoto");
        device.tap("从相册选择");
        // The file goes to the gallery chooser opened by 从相册选择. The 1.5 s wait leaves time for the
        // upload before back leaves the page.
        device.pick(picture.getPath());
        device.waitFor(1500);
        device.back();
        device.waitUntil(MainActivity.class);
        // The Mine tab has loaded the profile anew; the avatar is served from the upload.
        String avatar = SpUtils.getInstance().getObject(UserInfoBean.class).getAvatar();
        // The avatar has to point into the server's files/ path under this run's base URL, so an
        // unchanged or outside avatar fails here before any download.
        assertTrue(avatar, avatar.startsWith(server.getBaseUrl() + "files/"));
        try (InputStream served = new URL(avatar).openStream()) {
            // Byte equality requires the stored file to be the JPEG exactly as written, with no
            // re-encoding.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }
}
