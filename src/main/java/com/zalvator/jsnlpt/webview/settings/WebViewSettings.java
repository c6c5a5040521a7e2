package com.zalvator.jsnlpt.webview.settings;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置
 */
public class WebViewSettings {

    private static WebViewSettings instance;

    private WebViewSettings() {
    }

    public static synchronized WebViewSettings getInstance() {
        if (instance == null) {
            instance = new WebViewSettings();
        }
        return instance;
    }

    /**
     * Settings for showing a page on a phone screen; textZoom is a percentage of the normal text
     * size.
     */
    public void apply(WebView webView, int textZoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setTextZoom(textZoom);
    }
}
