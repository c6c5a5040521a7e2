/*
 * Page events that a web client passes on to its host, such as WebViewFragment.
 */
package com.zalvator.jsnlpt.webview.client;

public interface WebViewCallback {
    void onReceivedTitle(String title);

    void onReceivedError();

    void onPageStarted(String url);

    void onPageFinished(String url);
}
