/*
 * Static helpers for Base64 encoding and decoding of strings in the platform default charset, and
 * an MD5 digest rendered as 32 lowercase hex characters.
 */
package com.zalvator.jsnlpt.util;

import android.util.Base64;

import java.security.MessageDigest;

public class EncryptUtils {
    public static String base64Encode(String data) {
        // DEFAULT flags wrap long output and end it with a newline, so the result is not a single
        // bare line.
        return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
    }

    /**
     * base64解码方法
     *
     * @param secKey
     */
    public static String base64Decode(String secKey) {
        return new String(Base64.decode(secKey.getBytes(), Base64.DEFAULT));
    }

    /**
     * md5摘要方法
     *
     * @param sourceStr
     * @return 小写十六进制字符串，失败时返回空串
     */
    public static String md5(String sourceStr) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Each char is narrowed to its low 8 bits rather than charset-encoded, so 'a' becomes the
        // byte 0x61.
        char[] charArray = sourceStr.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff undoes sign extension, so byte -1 becomes 255 and prints as ff;
            // values below 16 get a leading zero, so 0x0a prints as 0a and every byte yields two
            // digits.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString().toLowerCase();
    }
}
