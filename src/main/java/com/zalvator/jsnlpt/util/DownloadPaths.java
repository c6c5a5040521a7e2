package com.zalvator.jsnlpt.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 下载目录: the app's own download directory on external storage, or under its files directory
 * when no external storage is mounted.
 */
public final class DownloadPaths {

    public static String getDownloadDir() {
        Context context = AppGlobals.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
