/*
 * Wraps the FileDownloader library behind a lazily created singleton. The first getInstance call
 * builds the object, and its constructor runs FileDownloader.setup with the application context,
 * so setup always happens before any task is created. Each download call creates a task for the
 * URL, sets its target path and listener, and starts it straight away.
 */
package com.zalvator.jsnlpt.download;

import com.zalvator.jsnlpt.util.AppGlobals;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class DownloadManager {

    private DownloadManager() {
        initDownloader();
    }

    private static DownloadManager instance;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private void initDownloader() {
        FileDownloader.setup(AppGlobals.getAppContext());
    }

    public void download(String url, String path, FileDownloadListener listener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        //设置下载的路径
        task.setPath(path, true);
        task.setListener(listener);
        task.start();
    }

    public void download(String url, String rootPath, String path, FileDownloadListener listener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        //设置下载的路径
        task.setPath(rootPath + "/" + path);
        task.setListener(listener);
        task.start();
    }

}
