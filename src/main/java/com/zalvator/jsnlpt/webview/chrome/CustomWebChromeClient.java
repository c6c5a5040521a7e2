package com.zalvator.jsnlpt.webview.chrome;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalvator.jsnlpt.webview.client.WebViewCallback;

import com.orhanobut.logger.Logger;

/**
 * A WebChromeClient that logs console messages and passes the page title
 * on to the WebViewCallback.
 */
public class CustomWebChromeClient extends WebChromeClient {

    /**
     * May be null; every event checks it before forwarding.
     */
    private final WebViewCallback callback;

    public CustomWebChromeClient(WebViewCallback callback) {
        super();

        this.callback = callback;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        Logger.d(consoleMessage.message());

        // Returns the default result, so the console message is still handled as it would be
        // without this override.
        return super.onConsoleMessage(consoleMessage);
    }

    // You can use this callback to collect the title from the webpage and display it in the Title Bar
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // With no callback, the title is not shown anywhere.
        if (null != callback) {
            //设置标题
            callback.onReceivedTitle(title);
        } else {
            Logger.d("WebViewCallBack is null.");
        }
    }
}
