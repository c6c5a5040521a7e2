package com.zalvator.jsnlpt.host;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the files the seed data names (covers, avatars, PDFs, pages, texts,
 * the update's APK), drawn from their names when asked for: an image in a colour taken from the name,
 * a one-page PDF, an HTML page or a UTF-8 text that shows the name, or for an APK the app's own build (an
 * archive of the app's package, as an update is; it holds the resources and manifest, no code). Other kinds
 * (video, office files) are not drawn here (BackendServer answers a course video with its length).
 */
final class SeedFiles {

    private SeedFiles() {
    }

    static String type(String name) {
        return name.endsWith(".jpg") || name.endsWith(".png") ? "image/png"
                : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".html") ? "text/html; charset=UTF-8"
                : name.endsWith(".txt") ? "text/plain; charset=UTF-8"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    static byte[] render(String name) throws IOException {
        if (name.endsWith(".jpg") || name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        if (name.endsWith(".pdf")) {
            return pdf(name.replaceAll("[^\\w./-]", ""));
        }
        if (name.endsWith(".html")) {
            return ("<html><body><p>" + name.replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (name.endsWith(".txt")) {
            return ("文本资源 " + name + "\n").getBytes(StandardCharsets.UTF_8);
        }
        if (name.endsWith(".apk")) {
            // The build's resource APK, the one Robolectric loads (test_config.properties names it).
            Properties config = new Properties();
            try (InputStream in = SeedFiles.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
                config.load(in);
            }
            return Files.readAllBytes(Paths.get(config.getProperty("android_resource_apk")));
        }
        return null;
    }

    /** A one-page PDF with the text on it, its cross-reference table computed from the objects. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
