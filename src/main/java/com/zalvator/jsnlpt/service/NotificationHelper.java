/*
 * Registers a quiet notification channel on Android O and later and points the builder at it; on
 * older versions it does nothing beyond the empty-name log.
 */
package com.zalvator.jsnlpt.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationCompat.Builder builder, String channeId, String channelName) {
        if (TextUtils.isEmpty(channeId) || TextUtils.isEmpty(channelName)) {
            Log.d("NotifyCompatYc", "安卓8.0的通知兼容库中 channeId 与 channelName 不能为empty");
        }
        // Channels exist only from Android O, where a notification without one is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with lights, vibration and sound all off keeps progress updates
            // silent.
            final NotificationChannel channel = new NotificationChannel(channeId,
                    channelName, NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();
            channel.canShowBadge();
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.enableLights(false);
            channel.enableVibration(false);
            // 设置绕过免打扰模式
            channel.setBypassDnd(true);
            // 设置通知出现时的锁屏可见程度
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[]{0});
            // A null manager or builder is skipped rather than failing.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            if (builder != null) {
                builder.setChannelId(channeId);
            }
        }
    }


}
