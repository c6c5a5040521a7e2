package com.zalvator.jsnlpt.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalvator.jsnlpt.bean.JsParam;
import com.zalvator.jsnlpt.webview.chrome.CustomWebChromeClient;
import com.zalvator.jsnlpt.webview.client.CustomWebViewClient;
import com.zalvator.jsnlpt.webview.client.WebViewCallback;

/**
 * WebView with JavaScript on and the page's native calls handed to JsBridge. A page calls
 * window.android.takeNativeAction('{"name": ..., "param": {...}}').
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @param transparent shows the host's background through the page (used inside a dialog)
     */
    public BaseWebView(Context context, boolean transparent) {
        super(context);
        init();
        if (transparent) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(this, "android");
    }

    /**
     * Page events go to the callback from now on.
     */
    public void registerWebViewCallBack(WebViewCallback callback) {
        setWebViewClient(new CustomWebViewClient(callback));
        setWebChromeClient(new CustomWebChromeClient(callback));
    }

    /**
     * Called by the page on a JavaScript thread; the action runs on the main thread.
     */
    @JavascriptInterface
    public void takeNativeAction(String jsParam) {
        final JsParam param = new Gson().fromJson(jsParam, JsParam.class);
        if (param == null) {
            return;
        }
        post(() -> JsBridge.getInstance().dispatch(param.name, param.param == null ? null : param.param.toString()));
    }
}
