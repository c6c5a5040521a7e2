/*
 * Shows a dialog whose body is the inflated layout with a web view appended to it, loading the
 * slider page URL. The dialog registers itself as the web view's callback, but all four callback
 * methods are empty, so title, error, page start and page finish events change nothing.
 */
package com.zalvator.jsnlpt.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.webview.BaseWebView;
import com.zalvator.jsnlpt.webview.client.WebViewCallback;

public class WebViewDialog extends Dialog implements WebViewCallback {
    public WebViewDialog(Context context) {
        super(context, R.style.CustomConfirmDialog);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_webview_dialog, null);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = 17;
        // The dialog body is fixed at 330 by 60 dp. The web view below is 316 dp wide, which
        // leaves 14 dp of width, and its 4 dp top and bottom margins sit inside that 60 dp height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelper.dpToPx(330.0f), UiHelper.dpToPx(60.0f));
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(UiHelper.dpToPx(316.0f), -2);
        webParams.topMargin = UiHelper.dpToPx(4.0f);
        webParams.bottomMargin = UiHelper.dpToPx(4.0f);
        BaseWebView baseWebView = new BaseWebView(context, true);
        // The callback is registered before loadUrl, so events from the first page load already
        // reach this dialog.
        baseWebView.registerWebViewCallBack(this);
        baseWebView.loadUrl(UrlBuilder.sliderPageUrl());
        contentView.addView(baseWebView, webParams);
        setContentView(contentView, params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onReceivedError() {
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageFinished(String url) {
    }
}
