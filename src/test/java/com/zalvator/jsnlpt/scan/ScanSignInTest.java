/*
 * Robolectric test that logs in, opens the scanner from the home tab and feeds its camera a
 * generated QR image. It then checks the sign-in screen and the confirmation toast. qrCode turns
 * the JSON payload into a PGM file whose path device.camera takes. The lesson, programme and
 * teacher names shown must come from the server for the ids in that payload.
 */
package com.zalvator.jsnlpt.scan;

import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalvator.jsnlpt.Session;
import com.zalvator.jsnlpt.category.ScanSignInActivity;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.host.Device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home scan icon's camera reads a lesson's sign-in code; the lesson shows and the user signs in. */
@RunWith(RobolectricTestRunner.class)
public class ScanSignInTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    /** A QR code of the text as a binary PGM file (black modules on white, with a quiet zone). */
    private static String qrCode(String text) throws Exception {
        // 240 is the requested size. The matrix can differ, so the header and loops below use the
        // matrix's own width and height.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Binary PGM header: P5, then width and height, then 255 as the largest grey value. One
        // byte per pixel follows, row by row.
        out.write(("P5\n" + matrix.getWidth() + " " + matrix.getHeight() + "\n255\n").getBytes(StandardCharsets.US_ASCII));
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // A set module is dark and is written as 0, black. An unset one is written as 255,
                // white.
                out.write(matrix.get(x, y) ? 0 : 255);
            }
        }
        File file = File.createTempFile("signin", ".pgm");
        // Only the path is returned, so the file is left for deletion when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), out.toByteArray());
        return file.getPath();
    }

    @Test
    public void scannedLessonCodeShowsTheLessonAndSignsIn() throws Exception {
        Device device = Session.home();
        device.tap("我的");
        Session.logInToHome(device, "zhangwei", "train123");
        device.tap("首页");
        device.tap("scan");
        device.waitUntil(NormalScanActivity.class);
        // The payload carries the lesson and programme ids that the sign-in screen looks up. The
        // names asserted below are the server's data for those ids.
        device.camera(qrCode("{\"type\":2,\"id\":\"3101\",\"trainingProgramsId\":\"3001\",\"currentTime\":\"2026-12-17 09:00:00\"}"));
        device.waitUntil(ScanSignInActivity.class);
        String lesson = device.screen();
        assertTrue(lesson, lesson.contains("programName: 新课标下的课堂教学设计研修班"));
        assertTrue(lesson, lesson.contains("courseName: 课堂教学目标的设计"));
        assertTrue(lesson, lesson.contains("teacherName: 王建国"));
        device.tap("confirm");
        // The toast is read from the screen text after a one-second pause for the sign-in call.
        device.waitFor(1000);
        String signed = device.screen();
        assertTrue(signed, signed.contains("toast: 签到成功"));
    }
}
