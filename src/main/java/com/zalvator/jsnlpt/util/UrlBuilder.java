package com.zalvator.jsnlpt.util;

import android.text.TextUtils;

import com.zalvator.baselibrary.storage.SpUtils;

/**
 * URL构建工具类
 * <p>
 * 该类负责处理与URL相关的工具方法，包括：
 * - 预览试卷URL构建
 * - URL路径解析与转换
 * 该类设计为静态工具类，提供统一的URL处理功能。
 */
public class UrlBuilder {

    /**
     * 预览试卷
     *
     * @param paperId 试卷ID
     * @return 试卷详情URL
     */
    public static String examUrl(String paperId) {
        // A missing token gives an empty "token=" parameter, never the text "null".
        String token = SpUtils.getInstance().getString("token", "");
        return "https://app.learning-hub.example/" + "#/exam/" + paperId + "?statusBarHeight=0" + "&token=" + token;
    }

    /**
     * 解析资源URL，确保包含完整域名
     *
     * @param url 原始URL
     * @return 完整的URL
     */
    public static String resolveUrl(String url) {
        // Null and empty input both return "", so callers never get null back.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // 如果不是完整URL，拼接前缀
        if (!url.startsWith("http")) {
            return AppGlobals.getResourceBaseUrl() + url;
        }
        return url;
    }

    /**
     * 项目详情url
     *
     * @param id 项目ID
     * @return 项目详情url
     */
    public static String projectDetailUrl(String id) {
        return "https://app.learning-hub.example/" + "#/projectDetail/" + id;
    }

    /**
     * sliderPage url
     *
     * @return sliderPage url
     */
    public static String sliderPageUrl() {
        return "https://app.learning-hub.example/" + "#/sliderPage";
    }
}
