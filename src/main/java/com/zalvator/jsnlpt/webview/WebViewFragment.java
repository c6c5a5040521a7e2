/*
 * Fragment that shows one piece of web content in a WebView, either an HTML string or a URL,
 * chosen by a type flag. newInstance stores both in the arguments and initView reads them back.
 * initPresenter wires a LoadSir state layer with loading and success states, registers the
 * fragment as the WebView's page callback and starts the first load. Page start shows the loading
 * state, page finish shows success after a delay, and titles go to the host when it is a
 * WebViewActivity. Pause, resume and detach are passed on to the WebView.
 */
package com.zalvator.jsnlpt.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.zalvator.baselibrary.mvp.BaseFragment;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.FragmentWebViewBinding;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.webview.client.WebViewCallback;
import com.zalvator.jsnlpt.webview.settings.WebViewSettings;
import com.kingja.loadsir.callback.Callback;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * WebView 容器
 */
public class WebViewFragment extends BaseFragment<FragmentWebViewBinding> implements WebViewCallback {

    private String webData;
    private int webType;

    /**
     * 加载内容
     */
    private void loadContent() {
        // Without a network no load is attempted; the success state is shown with a message
        // instead.
        if (!UiHelper.isNetworkAvailable(mActivity)) {
            showCallbackWithMessage(SuccessCallback.class, getString(2131755127));
            return;
        }

        // Type 1 treats webData as HTML markup loaded with no base URL, after the shared settings
        // are applied. Any other type, including the default 0 when no argument was given, treats
        // webData as a URL.
        if (1 == webType) {
            WebViewSettings.getInstance().apply(mBinding.webView, 260);
            mBinding.webView.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);
        } else {
            Logger.d(webData);
            mBinding.webView.loadUrl(webData);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).updateTitle(title);
        }
    }

    @Override
    public void onReceivedError() {

    }

    @Override
    public void onPageStarted(String url) {
        showCallbackType(LoadingCallback.class);
    }

    @Override
    public void onPageFinished(String url) {
        Logger.d("pageFinished");
        showSuccessDelayed();
    }

    @Override
    protected void initView() {
        super.initView();

        if (getArguments() != null) {

            webData = getArguments().getString("web_data");
            webType = getArguments().getInt("web_type");
        }
    }

    @NonNull
    @Override
    protected void initPresenter() {
        super.initPresenter();

        // The retry action reruns loadContent, so a retry repeats the network check before
        // loading.
        setupLoadSir(mBinding.webView, view -> loadContent(), new Callback[]{new SuccessCallback(), new LoadingCallback()});

        //注册 webview 回调
        mBinding.webView.registerWebViewCallBack(this);
        loadContent();
    }

    @Override
    protected FragmentWebViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWebViewBinding.inflate(inflater, container, false);
    }

    public WebView getWebView() {
        return mBinding.webView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The WebView is taken out of its parent before its clients are cleared and it is
        // destroyed.
        ViewGroup parent = (ViewGroup) mBinding.webView.getParent();
        if (parent != null) {
            parent.removeView(mBinding.webView);
        }

        mBinding.webView.removeAllViews();
        // Replacing the content with an empty page and then stopping loading ends the current page
        // before the clients are removed.
        mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mBinding.webView.stopLoading();
        mBinding.webView.setWebChromeClient(null);
        mBinding.webView.setWebViewClient(null);
        mBinding.webView.destroy();

        EventBus.getDefault().unregister(this);

        // 销毁 Webview
        mBinding.webView.destroy();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.webView.onResume();
        // resumeTimers restarts JavaScript timers for every WebView in the process, not only this
        // one.
        mBinding.webView.resumeTimers();
    }

    public static WebViewFragment newInstance(String webData, int webType) {

        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();

        // These keys must match the ones read back in initView.
        args.putInt("web_type", webType);
        args.putString("web_data", webData);

        fragment.setArguments(args);
        return fragment;
    }
}
