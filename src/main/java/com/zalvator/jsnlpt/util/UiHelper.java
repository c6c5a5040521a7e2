/*
 * Static UI helpers: a network check, dp, px and sp conversion, screen size, JPEG compression to a
 * byte limit, keyword spans for text, name joining, five-star rating images and course type
 * labels. Methods without a Context parameter read the application Context from AppGlobals, which
 * must be set first. No method keeps state between calls.
 */
package com.zalvator.jsnlpt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiHelper {

    /**
     * Every helper here that takes no Context reads it through this method.
     */
    public static Context getAppContext() {
        return AppGlobals.getAppContext();
    }

    /**
     * 是否连接网路
     *
     * @param context
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns the active network's isAvailable.
        if (context != null) {
            // 获取手机所有连接管理对象
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // 判断当前网络是否可用
                return networkInfo.isAvailable();
            }
        }

        return false;
    }

    /**
     * 转换dp
     *
     * @param pxValue
     */
    public static int pxToDp(int pxValue) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value for positive input: 47 px at
        // density 3.0 is 15.67 and becomes 16.
        return (int) (pxValue / scale + 0.5);
    }

    /**
     * 转换px
     *
     * @param dpValue
     */
    public static int dpToPx(float dpValue) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 10.3 dp at density 2.0 is 20.6 and becomes 21.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int spToPx(Context context, float spValue) {
        // applyDimension applies the font-scaled density, so the user's text size setting counts;
        // the cast truncates rather than rounds.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 质量压缩图片，二分查找合适的压缩质量
     *
     * @param image   原图bitmap
     * @param maxSize 最大大小
     * @return Bitmap 压缩后的图片
     */
    public static Bitmap compressBitmap(Bitmap image, long maxSize) {
        // Encodes at quality 100 first, and if that already fits within maxSize bytes those bytes
        // are decoded and returned. maxSize is compared with encoded JPEG byte counts, not with
        // pixel dimensions.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，可以理解为一定比例的压缩（0-100）
        // Logs the quality-100 size at error level under the tag compress on every call.
        Log.e("compress", "compressByQuality: " + baos.toByteArray().length);
        byte[] bytes;
        if (baos.size() > maxSize) {
            // 如果超过
            baos.reset();
            // Quality 0 gives the smallest encoding; if even that is not below maxSize, the
            // quality-0 bytes are returned as they are.
            image.compress(Bitmap.CompressFormat.JPEG, 0, baos);

            if (baos.size() < maxSize) {
                int low = 0;
                int hight = 100;
                int newQuality = 0;
                int best = 0;
                // Binary search over quality 0 to 100 for the highest quality whose output fits. A
                // fitting probe becomes best and raises low; an oversized probe lowers hight; an
                // exact size match stops at once with that probe's bytes in the buffer. Example
                // with maxSize 50000: probe 50 gives 40000, so best is 50 and low 51; probe 75
                // gives 60000, so hight is 74; the search continues until low reaches hight.
                while (low < hight) {
                    newQuality = (low + hight) / 2;
                    baos.reset();
                    image.compress(Bitmap.CompressFormat.JPEG, newQuality, baos);
                    long size = baos.size();
                    if (size == maxSize) {
                        break;
                    } else if (size > maxSize) {
                        hight = newQuality - 1;
                    } else {
                        best = newQuality;
                        low = newQuality + 1;
                    }
                }

                // When the last probe came out too large, the buffer is refilled at the highest
                // quality that fit, so the bytes returned are not from that oversized probe.
                if (hight == newQuality - 1) {
                    baos.reset();
                    image.compress(Bitmap.CompressFormat.JPEG, best, baos);
                }

                // When the loop ends on a fitting probe, the buffer already holds that probe's
                // bytes.
                bytes = baos.toByteArray();
            } else {
                bytes = baos.toByteArray();
            }

        } else {
            bytes = baos.toByteArray();
        }

        // Returns a newly decoded Bitmap built from the chosen JPEG bytes; the input bitmap is not
        // replaced.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * 创建可点击的字符串
     *
     * @param wholeString   全部字符串
     * @param keywordSpans  要点击的字符串数组
     * @param clickableSpan 点击的文字颜色
     * @param listener      点击监听
     */
    public static SpannableString createClickableText(String wholeString, final String[] keywordSpans, int clickableSpan, OnSpanClickListener listener) {
        // With no keywords the text is returned without spans.
        if (keywordSpans.length == 0) {
            return SpannableString.valueOf(wholeString);
        }
        SpannableString spannableString = new SpannableString(wholeString);
        for (int i = 0; i < keywordSpans.length; i++) {
            final int keywordIndex = i;
            // Each keyword is compiled as a regular expression, so characters such as '.' or '('
            // act as pattern syntax; every match gets its own span.
            Pattern pattern = Pattern.compile(keywordSpans[i]);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                // Each span reports its keyword's index, not the match's, so every match of
                // keyword 2 calls onSpanClick(2). The span draws in the given color with no
                // underline, and clicks reach it only when the TextView has a link movement
                // method.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //调用接口
                        if (listener != null) {
                            listener.onSpanClick(keywordIndex);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(clickableSpan);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


    public static SpannableString createUnderlinedText(String wholeString, final String[] keywordSpans) {
        if (keywordSpans.length == 0) {
            return SpannableString.valueOf(wholeString);
        }
        SpannableString spannableString = new SpannableString(wholeString);
        for (int i = 0; i < keywordSpans.length; i++) {
            // Unlike createClickableText, keywords are quoted and matched literally; appending ""
            // turns a null element into the text null.
            Pattern pattern = Pattern.compile(Pattern.quote(keywordSpans[i] + ""));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();

                spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 合并 老师1，老师2
     *
     * @param teacher1List
     * @param teacher2List
     * @return String
     */
    public static String joinFirstElements(List<String> teacher1List, List<String> teacher2List) {
        // Only the first element of each list is used; a null or empty list counts as an empty
        // name, which joinWithSlash then drops.
        String one = "";
        if (teacher1List != null && !teacher1List.isEmpty()) {
            one = teacher1List.get(0);
        }

        String two = "";
        if (teacher2List != null && !teacher2List.isEmpty()) {
            two = teacher2List.get(0);
        }

        return joinWithSlash(one, two);
    }

    /**
     * 使用 / 合并
     * 用于老师1/老师2
     *
     * @param one
     * @param two
     */
    public static String joinWithSlash(String one, String two) {
        StringBuilder builder = new StringBuilder();
        // Empty or null parts are skipped so no stray separator appears: (a, b) gives a/b, (a,
        // null) gives a, and two empty parts give "".
        if (!TextUtils.isEmpty(one) && !TextUtils.isEmpty(two)) {
            builder.append(one);
            builder.append("/");
            builder.append(two);
        } else if (!TextUtils.isEmpty(one)) {
            builder.append(one);
        } else if (!TextUtils.isEmpty(two)) {
            builder.append(two);
        }

        return builder.toString();
    }

    /**
     * 使用|合并
     * 用于老师名|讲题名
     *
     * @param one
     * @param two
     */
    public static String joinWithBar(String one, String two, String three) {
        StringBuilder builder = new StringBuilder();
        // Follows the same skipping rules as joinWithSlash with '|' as the separator, so (a, "")
        // gives a.
        if (!TextUtils.isEmpty(one) && !TextUtils.isEmpty(two)) {
            builder.append(one).append("|").append(two);
        } else if (!TextUtils.isEmpty(one)) {
            builder.append(one);
        } else if (!TextUtils.isEmpty(two)) {
            builder.append(two);
        }
        return builder.toString();
    }

    public static void setRatingImages(ImageView rate1, ImageView rate2, ImageView rate3, ImageView rate4, ImageView rate5, int checkOffResId, int halfCheckResId, int fullCheckResId, String rate) {
        // All five stars are reset first, so an empty or unparseable rate leaves every star off; a
        // parse error is caught and printed.
        rate1.setImageResource(checkOffResId);
        rate2.setImageResource(checkOffResId);
        rate3.setImageResource(checkOffResId);
        rate4.setImageResource(checkOffResId);
        rate5.setImageResource(checkOffResId);

        if (TextUtils.isEmpty(rate)) return;
        try {
            double r = Double.parseDouble(rate);
            // Each band maps a score to full and half stars: about x.4 to x.8 adds a half star
            // after x full stars, and above x.8 rounds up to a full star. Example: 2.6 gives two
            // full stars and a half, while 3.9 gives four full stars. Scores below 0.4, above 5 or
            // NaN fail every comparison and leave all stars off.
            if (0.4 <= r && r <= 0.8) {
                rate1.setImageResource(halfCheckResId);
            } else if (0.8 < r && r < 1.4) {
                rate1.setImageResource(fullCheckResId);
            } else if (1.4 <= r && r <= 1.8) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(halfCheckResId);
            } else if (1.8 < r && r < 2.4) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
            } else if (2.4 <= r && r <= 2.8) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
                rate3.setImageResource(halfCheckResId);
            } else if (2.8 < r && r < 3.4) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
                rate3.setImageResource(fullCheckResId);
            } else if (3.4 <= r && r <= 3.8) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
                rate3.setImageResource(fullCheckResId);
                rate4.setImageResource(halfCheckResId);
            } else if (3.8 <= r && r < 4.4) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
                rate3.setImageResource(fullCheckResId);
                rate4.setImageResource(fullCheckResId);
            } else if (4.4 <= r && r <= 4.8) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
                rate3.setImageResource(fullCheckResId);
                rate4.setImageResource(fullCheckResId);
                rate5.setImageResource(halfCheckResId);
            } else if (4.8 < r && r <= 5) {
                rate1.setImageResource(fullCheckResId);
                rate2.setImageResource(fullCheckResId);
                rate3.setImageResource(fullCheckResId);
                rate4.setImageResource(fullCheckResId);
                rate5.setImageResource(fullCheckResId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将课程类型转换为友好型文字
     * @param type  1 直播课，2，点播课，其他，面授课
     */
    public static String getCourseTypeName(int type) {
        // Types 1 and 2 get their own labels; 3 and every other value, including 0 and negatives,
        // share the default label.
        String typeName;
        switch (type) {
            case 1:
                typeName = "直播";
                break;
            case 2:
                typeName = "点播";
                break;
            case 3:
            default:
                typeName = "面授";
                break;
        }

        return typeName;
    }
}
