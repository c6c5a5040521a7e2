/*
 * Text formatting helpers: cents to a comma-grouped amount, seconds to clock-style or
 * minute-second text, the last path segment of a URL, and a random guest name.
 */
package com.zalvator.jsnlpt.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

public class StringFormat {


    /**
     * 格式化成金钱格式，以分为单位
     *
     * @param num 分
     * @return 元
     * @throws Exception
     */
    @NonNull
    public static String formatMoney(@NonNull Long num) throws Exception {
        if (!num.toString().matches("\\-?[0-9]+"))
            throw new Exception("金额格式有误");
        String s = num.toString();
        boolean neg = false;
        if (s.charAt(0) == '-') {
            s = s.substring(1);
            neg = true;
        }
        StringBuffer sb = new StringBuffer();
        // One or two digits become cents only: 5 gives 0.05 and 42 gives 0.42.
        if (s.length() == 1)
            sb.append("0.0" + s);
        else if (s.length() == 2)
            sb.append("0." + s);
        else {
            String beforeDot = s.substring(0, s.length() - 2);
            // Walks the whole-unit digits from the right, adds a comma before every fourth digit,
            // then reverses. Example: 123456789 cents gives beforeDot 1234567, built as 765,432,1
            // and reversed to 1,234,567, then .89 is appended.
            for (int i = 1; i <= beforeDot.length(); i++) {
                if ((i - 1) % 3 == 0 && i != 1)
                    sb.append(",");
                sb.append(beforeDot.substring(
                        beforeDot.length() - i, beforeDot.length() - i + 1));
            }
            sb.reverse().append(".").append(s.substring(s.length() - 2));
        }
        if (neg == true)
            return "-" + sb.toString();
        return sb.toString();

    }


    /**
     * 格式化秒数为00:00格式
     *
     * @param seconds
     * @return 00:00
     */
    public static String formatSeconds(int seconds) {
        // Zero, negative values and values of a full day or more all collapse to 00:00.
        if (seconds <= 0 || seconds >= (3600 * 24)) {
            return "00:00";
        }

        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());

        // Hours appear only when non-zero and are not padded: 3725 gives 1:02:05 and 125 gives
        // 02:05.
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return formatter.format("%02d:%02d", minute, second).toString();
        }
    }


    public static String formatMinutesSeconds(int seconds) {
        // Uses the same range guard as formatSeconds, but hours are dropped, so 3725 seconds shows
        // 02 minutes and 05 seconds.
        if (seconds <= 0 || seconds >= (3600 * 24)) {
            return "00分00秒";
        }

        int second = seconds % 60;
        int minute = (seconds / 60) % 60;

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        return formatter.format("%02d分%02d秒", minute, second).toString();
    }


    public static String getLastPathSegment(String url) {
        String fileName = "";
        if (!TextUtils.isEmpty(url)) {
            // split drops trailing empty strings, so a/b/ yields b and a/b/c.mp4 yields c.mp4; any
            // query string stays attached.
            String[] chunks = url.split("/");
            fileName = chunks[chunks.length - 1];
            if (TextUtils.isEmpty(fileName)) {
                fileName = "";
            }
        }
        return fileName;
    }

    /**
     * 生成默认游客昵称，游客 + 1000~1999 的随机数
     */
    public static String generateGuestName() {
        String name = "游客";
        Random rando = new Random();
        // nextInt(1000) returns 0 to 999, so the numeric suffix is 1000 to 1999.
        int ranNum = rando.nextInt(1000) + 1000;
        name += ranNum;
        return name;
    }


}
