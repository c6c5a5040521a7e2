/*
 * Hosts a web fragment on a full screen, launched with a data string, an optional title and a type
 * number carried in extras. initView reads the extras and registers with EventBus, initPresenter
 * styles the bars and places the fragment in the container, and onDestroy unregisters. Back key
 * presses go to the web view's history first, and a posted GoBackMessage closes the screen.
 */
package com.zalvator.jsnlpt.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.GoBackMessage;
import com.zalvator.jsnlpt.databinding.ActivityWebviewBinding;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页容器
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    private String webData = "";
    private String webTitle = "";
    /**
     * 1 comes from openData and 0 from openUrl, and 0 is also used when the extra is missing. The
     * value is passed to the fragment unchanged.
     */
    private int webType;
    /**
     * Set in initPresenter and read by onKeyDown for back navigation.
     */
    private WebViewFragment webFragment;

    private static void start(Activity activity, String webData, String webTitle, int webType) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_data", webData);
        intent.putExtra("web_title", webTitle);
        intent.putExtra("web_type", webType);
        activity.startActivity(intent);
    }

    /**
     * 网页资源数据源
     *
     * @param activity 当前页面
     * @param webUrl   网页资源数据源
     */
    public static void openData(Activity activity, String webUrl) {
        start(activity, webUrl, null, 1);
    }

    /**
     * 网页资源链接
     *
     * @param activity 当前页面
     * @param webUrl   网页资源链接
     */
    public static void openUrl(Activity activity, String webUrl) {
        start(activity, webUrl, null, 0);
    }

    /**
     * 带标题的网页资源链接
     *
     * @param activity 当前页面
     * @param webUrl   网页资源链接
     * @param webTitle 标题
     */
    public static void openUrl(Activity activity, String webUrl, String webTitle) {
        start(activity, webUrl, webTitle, 0);
    }


    @Override
    protected void initView() {
        super.initView();
        webData = getIntent().getStringExtra("web_data");
        webTitle = getIntent().getStringExtra("web_title");
        webType = getIntent().getIntExtra("web_type", 0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initPresenter() {
        // With no title only the status bar spacer view is styled. With a title, ItemCell's
        // builder gets the title and left icon, and the view with id toolbar is used as the title
        // bar.
        if (TextUtils.isEmpty(webTitle)) {
            ImmersionBar.with(this).statusBarView(binding.statusView).statusBarDarkFont(true).statusBarColor(2131099740)
                    .init();
        } else {
            new ItemCell.Builder(this)
                    .setLeftIconRes(2131231063)
                    .setTitle(webTitle)
                    .showBottom()
                    .build();
            ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar)).statusBarColor(2131099740).statusBarDarkFont(true)
                    .init();
        }
        // commitNowAllowingStateLoss runs the transaction before this method returns and does not
        // throw if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, (webFragment = WebViewFragment.newInstance(webData, webType))).commitNowAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected ActivityWebviewBinding createBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }


    public void updateTitle(String webTitle) {
    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops web history when it can. Otherwise the activity finishes with its transition,
        // and false is still returned, the same as for any other key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();// 返回前一个页面
                return true;
            } else {
                supportFinishAfterTransition();
            }
        }
        return false;
    }


    /**
     * Runs on the main thread for each GoBackMessage posted while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideSuccess(GoBackMessage event) {
        finish();
    }
}
