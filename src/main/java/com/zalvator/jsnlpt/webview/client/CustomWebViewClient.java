/*
 * Passes page start, finish and error events to an optional WebViewCallback, logging instead when
 * none was given, and decides how each navigation is handled. shouldOverrideUrlLoading sends a
 * fixed set of app URL schemes to a view intent and tel: links to the dialer, and loads anything
 * else in the same WebView. It returns true on every path, so WebView never runs its own default
 * navigation.
 */
package com.zalvator.jsnlpt.webview.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvator.jsnlpt.util.AppGlobals;

import com.orhanobut.logger.Logger;

/**
 * A WebViewClient that passes page events on to the WebViewCallback and
 * hands third-party app links to the system.
 */
public class CustomWebViewClient extends WebViewClient {

    private final WebViewCallback callback;

    public CustomWebViewClient(WebViewCallback callback) {
        super();

        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (null != callback) {
            callback.onPageFinished(url);
        } else {
            Logger.d("WebViewCallBack is null.");
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (null != callback) {
            callback.onPageStarted(url);
        } else {
            Logger.d("WebViewCallBack is null.");
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        Logger.d(error);
        if (null != callback) {
            callback.onReceivedError();
        } else {
            Logger.d("WebViewCallBack is null.");
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load on certificate errors
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A null url throws in startsWith, which the catch below turns into a dropped navigation.
        Logger.d("WebView should before", url);

        try {
            //网页中调起微信、支付宝、邮箱、大众点评、淘宝等第三方 App
            if (url.startsWith("weixin://")
                    || url.startsWith("wxp://")
                    || url.startsWith("alipays://")
                    || url.startsWith("mailto://")
                    || url.startsWith("dianping://")
                    || url.startsWith("tbopen://") //手机淘宝
                    || url.startsWith("taobao://")
                    || url.startsWith("tmall://")  //天猫
                    || url.startsWith("suning://") //苏宁
                    || url.startsWith("openapp.jdmobile://") //京东
                    || url.startsWith("tenvideo2://") //腾讯视频
            ) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppGlobals.getAppContext().startActivity(intent);
                return true;
            }

            if (url.startsWith("tel:")) {
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppGlobals.getAppContext().startActivity(intent2);
                return true;
            }

        } catch (Exception e) {
            // If starting the activity fails, for instance when no installed app handles the
            // scheme, the URL is dropped rather than loaded in the WebView.
            return true;
        }

        Logger.d("WebView should after", url);
        //使webview.loadUrl时候，不会跳转到系统浏览器
        view.loadUrl(url);
        return true;
    }
}
