/*
 * Formats times for display: a "yyyy-MM-dd HH:mm:ss" string becomes month and day, milliseconds
 * become mm:ss, and a count of seconds becomes day, hour, minute and second text taken from string
 * resources.
 */
package com.zalvator.jsnlpt.util;

import android.content.Context;

import com.zalvator.jsnlpt.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {

    /**
     * 格式化时间为中文（MM月dd日）
     *
     * @param timeString yyyy-MM-dd HH:mm:ss
     * @return 解析失败时返回原字符串
     */
    public static String toChineseDate(String timeString) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String dateString = timeString;
        try {
            // On a ParseException the input comes back unchanged; only that exception is caught.
            Date date = sdf2.parse(timeString);
            dateString = sdf.format(date);
            return dateString;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }

    /**
     * 格式化毫秒数为 分:秒
     *
     * @param time 毫秒
     * @return mm:ss
     */
    public static String formatDuration(long time) {
        long second = time / 1000;
        // Minutes are not wrapped at 60, so 3,725,000 ms gives 62:05.
        long minute = second / 60;
        second = second % 60;
        return padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    public static String padTwoDigits(long digit) {
        // Values below 10 get one leading zero, so 7 gives 07, while 123 stays 123.
        if (digit < 10) {
            return "0" + digit;
        }
        return String.valueOf(digit);
    }

    /**
     * 格式化显示时长
     *
     * @param context
     * @param second 秒
     */
    public static String formatDurationText(Context context, long second) {
        int seconds = (int) (second % 60);
        int minutes = (int) ((second / 60) % 60);
        // Hours wrap at 24 because days are counted separately: 90061 seconds is 1 day, 1 hour, 1
        // minute and 1 second.
        int hours = (int) ((second / 3600) % 24);
        int day = (int) ((second / 3600) / 24);

        // The largest non-zero unit picks one of four resources; smaller units are still passed
        // even when they are zero.
        if (day > 0) {
            // Days are capped at 99, while hours, minutes and seconds keep their real values.
            if (day > 99) {
                day = 99; //自动取一个最大值，99
            }
            return context.getString(R.string.format_duration_text_1, day, hours, minutes, seconds);
        } else if (hours > 0) {
            return context.getString(R.string.format_duration_text_2, hours, minutes, seconds);
        } else if (minutes > 0) {
            return context.getString(R.string.format_duration_text_3, minutes, seconds);
        } else {
            return context.getString(R.string.format_duration_text_4, seconds);
        }
    }


}
