package com.zalvator.jsnlpt.util;

import java.io.File;

/**
 * 安装包 helper
 */
public final class ApkUtils {

    /**
     * Deletes the files in dir: only the downloaded installers (*.apk) when apkOnly, else all.
     */
    public static void cleanup(String dir, boolean apkOnly) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && (!apkOnly || file.getName().toLowerCase().endsWith(".apk"))) {
                file.delete();
            }
        }
    }
}
