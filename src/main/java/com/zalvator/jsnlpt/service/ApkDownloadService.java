/*
 * Downloads an app update package named by the start intent, shows its progress in a foreground
 * notification and over EventBus, then opens the system installer for it. onStartCommand hands
 * each intent to downloadApk. While the downloading flag is set, downloadApk ignores new starts.
 * Otherwise it checks that the target file stays inside the download directory, posts the
 * notification and starts a FileDownloader task. The task's listener updates the shared
 * notificationBuilder and notificationManager fields, so the notification is set up before the
 * task starts. On completion installApk checks the package, launches the installer and ends the
 * process.
 */
package com.zalvator.jsnlpt.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.DownProgressMessage;
import com.zalvator.jsnlpt.util.DownloadPaths;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ApkDownloadService extends Service {
    private final String tag = ApkDownloadService.class.getSimpleName();
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An IOException from the canonical path check in downloadApk is printed rather than
        // passed on, and the default start result is still returned.
        try {
            downloadApk(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Guards against a second start while a download runs; it is cleared when the path check fails
     * or when the download completes.
     */
    boolean downloading = false;

    private void downloadApk(Intent intent) throws IOException {
        if (downloading) {
            return;
        }
        downloading = true;
        // FileDownloader is set up with the application context before getImpl is used below.
        FileDownloader.setup(getApplicationContext());
        String url = intent.getStringExtra("version_url");
        String versionName = intent.getStringExtra("version_name");

        final String targetFilePath = DownloadPaths.getDownloadDir();
        // Rejects a versionName that leaves the directory once resolved. With base /a/dl,
        // "../x.apk" resolves to /a/x.apk, which lacks the /a/dl/ prefix, so the service stops
        // without downloading.
        if (!isInsideDir(new File(targetFilePath), new File(targetFilePath, versionName))) {
            downloading = false;
            stopSelf();
            return;
        }
        showForegroundNotification();

        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(UrlBuilder.resolveUrl(url));
        baseDownloadTask.setPath(targetFilePath + "/" + versionName);
        baseDownloadTask.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Logger.t(tag).d("下载中 == progress::" + soFarBytes + ",total::" + totalBytes);
                String notificationContent = "下载进度";
                // Multiplying as a long keeps large byte counts from overflowing int: 30,000,000
                // bytes times 100 is above the int range. For 512 of 2048 bytes the percent is 25.
                int percent = (int) (soFarBytes * 100L / totalBytes);
                notificationBuilder.setProgress(100, percent, false).setContentText(notificationContent + ":" + percent + "%");
                // Uses the same id 11 as startForeground, so each update replaces the foreground
                // notification instead of adding another.
                notificationManager.notify(11, notificationBuilder.build());
                EventBus.getDefault().post(new DownProgressMessage(percent));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Logger.t(tag).d("下载完成 == " + task.getPath());
                notificationBuilder.setProgress(100, 100, false);
                notificationBuilder.setContentText("下载完成。");
                notificationManager.notify(11, notificationBuilder.build());
                EventBus.getDefault().post(new DownProgressMessage(100));
                File targetFile = new File(targetFilePath, versionName);
                installApk(targetFile);
                // The flag is cleared only after installApk returns, and installApk may already
                // have ended the process.
                downloading = false;
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Logger.t(tag).d("下载失败 == " + e.getMessage());
                stopSelf();
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        });
        baseDownloadTask.start();
    }

    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator is appended so that a sibling such as /a/dlx does not count as inside
        // /a/dl.
        return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * 跳转安装程序
     *
     * @param apkFile 安装包地址
     */
    private void installApk(File apkFile) {
        try {
            PackageInfo archiveInfo = getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0);
            // Only an archive that parses and carries this app's own package name is opened for
            // install; anything else stops the service.
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
                stopSelf();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, "com.zalvator.jsnlpt", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
            }
            startActivity(intent);
            stopSelf();
            // Ends this app's process after the installer is started.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            stopSelf();
        }
    }

    /**
     * 创建通知
     */
    private void showForegroundNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The builder uses the same channel id that NotificationHelper registers on Android O and
        // later.
        notificationBuilder = new NotificationCompat.Builder(this, "com.zalvator.jsnlpt");
        NotificationHelper.createNotificationChannel(notificationManager, notificationBuilder, "com.zalvator.jsnlpt", "教师能力培训");
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentTitle(getString(R.string.app_name)).setOngoing(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round).setWhen(System.currentTimeMillis());
        notificationBuilder.setProgress(100, 0, false);
        startForeground(11, notificationBuilder.build());
        notificationManager.notify(11, notificationBuilder.build());
    }
}
