/*
 * Shows the details of one live room, named by the "room_id" extra, and offers a button that opens
 * either the live room or its replay. The detail is requested through the presenter under a
 * loading page. On success, the activity fills in the cover, title, anchor, start time and
 * rich-text description, then binds the button. The category decides whether the button needs a
 * login, and the status decides which screen it opens. roomId is read in initView and used by the
 * load started in initPresenter, so initView must run first for the request to carry a room id.
 */
package com.zalvator.jsnlpt.live;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LiveDetailBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.databinding.ActivityLiveDetailBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.live.contract.LiveDetailView;
import com.zalvator.jsnlpt.live.presenter.LiveDetailPresenter;
import com.zalvator.jsnlpt.live.play.LivePlayActivity;
import com.zalvator.jsnlpt.live.replay.LiveReplayActivity;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.StringFormat;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import lib.toast.core.ToastUtil;

public class LiveDetailActivity extends BaseMvpActivity<ActivityLiveDetailBinding, LiveDetailPresenter>
        implements LiveDetailView {
    /**
     * This comes from the "room_id" extra and is null if the activity was started without it.
     */
    private String roomId;
    /**
     * This is true for category 1 and is rewritten every time the detail is shown. It decides the
     * login rule on click and is also passed on to the play and replay screens.
     */
    private boolean isReplay;
    /**
     * This becomes true only when showLiveDetail receives non-null data, and nothing resets it.
     */
    private boolean detailLoaded;

    /**
     * Once the detail is shown, other errors only report the message and keep the current page.
     * Before that they replace the loading page with the error page. Network errors below replace
     * the page with the error page.
     */
    @Override
    public void showError(ApiException apiException) {
        if (!detailLoaded) {
            showCallbackWithMessage(ErrorCallback.class, apiException.message);
            return;
        }
        ToastUtil.show(apiException.message);
    }

    @Override
    public void showNetworkError(ApiException apiException) {
        showCallbackWithMessage(ErrorCallback.class, apiException.message);
    }

    @Override
    protected void initView() {
        super.initView();
        // The key must match the one written by start().
        roomId = getIntent().getStringExtra("room_id");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Builds the title row with a back icon, the live detail title and a bottom divider.
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.drawable.ic_back);
        builder.setTitle(getString(R.string.lbl_live_detail));
        builder.showBottom();
        builder.build();
        // Sets a transparent status bar with dark icons and adjusts the title bar view for it.
        ImmersionBar.with(this)
                .titleBar(findViewById(2131296504))
                .statusBarColor(R.color.colorTransparent)
                .statusBarDarkFont(true)
                .init();
        // loadLiveDetail is also the retry action of these load pages, so a retry shows loading
        // again and refetches the same roomId.
        setupLoadSir(binding.root, (v) -> loadLiveDetail(), new Callback[]{new LoadingCallback(), new ErrorCallback()});
        // Starts the first load; retries go through the same method.
        loadLiveDetail();
    }

    private void loadLiveDetail() {
        // The loading page is shown before each request, including retries, so a previous error
        // page does not stay visible during the fetch.
        showCallbackType(LoadingCallback.class);
        getPresenter().loadLiveDetail(roomId);
    }

    @Override
    public void onDestroy() {
        // RichText's resources are released before the base activity finishes its teardown.
        RichText.recycle();
        super.onDestroy();
    }

    public void showDescription(String description) {
        // A null or empty description leaves the description view untouched.
        if (!TextUtils.isEmpty(description)) {
            // The cache directory is set before the builder renders into the view.
            RichText.initCacheDir(this);
            RichTextConfig.RichTextConfigBuild richTextBuilder = RichText.from(description);
            richTextBuilder.autoFix(true);
            richTextBuilder.resetSize(true);
            richTextBuilder.scaleType(com.zzhoujay.richtext.ImageHolder.ScaleType.fit_center);
            richTextBuilder.size(Integer.MAX_VALUE, Integer.MIN_VALUE);
            richTextBuilder.into(binding.dsc);
        }
    }


    @Override
    protected ActivityLiveDetailBinding createBinding() {
        return ActivityLiveDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LiveDetailPresenter createPresenter() {
        return new LiveDetailPresenter();
    }

    public static void start(Activity activity, String roomId) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("room_id", roomId);
        activity.startActivity(intent);
    }

    @Override
    public void showLiveDetail(LiveDetailBean data) {
        if (data != null) {
            // This is set first, so any later non-network error shows a toast instead of replacing
            // the page.
            detailLoaded = true;
            showSuccessDelayed();
            // The cover path is resolved to a full URL, and the same default image is used as both
            // placeholder and error image.
            ImageRequest request = ImageLoaderManager.getInstance().load(UrlBuilder.resolveUrl(data.getCover()));
            request.error(R.drawable.video_default_bg);
            request.placeholder(R.drawable.video_default_bg);
            request.into(binding.image);
            binding.title.setText(data.getTitle());
            binding.anchor.setText(data.getAnchorName());
            binding.time.setText(data.getStartTime());
            showDescription(data.getDesc());
            // The button is bound last, and this is where isReplay gets its value for this detail.
            bindActionButton(data);
        } else {
            // Null data gets the error page with a no-data message. detailLoaded stays false, so
            // later errors also replace the page.
            showCallbackWithMessage(ErrorCallback.class, getString(R.string.lbl_error_nodata));
        }
    }

    @Override
    public void showUserInfo(boolean replayFinal, UserInfoBean f_userInfo) {
        // The replay flag travels with the user info, so the screen opened matches the button mode
        // captured when it was tapped. The user's nickname becomes the display name.
        openRoom(replayFinal, f_userInfo.getNickName());
    }

    private void openRoom(boolean replayFinal, String name) {
        // replayFinal, which comes from status 2, picks the screen, while isReplay, from category
        // 1, is passed through unchanged; the two are independent. For example, category 1 with
        // status 2 opens the replay with isReplay true.
        if (replayFinal) {
            LiveReplayActivity.launch(this, roomId, name, isReplay);
        } else {
            LivePlayActivity.start(this, roomId, name, isReplay);
        }
    }

    private void bindActionButton(LiveDetailBean data) {
        int category = data.getLiveCategory();
        // The button opens the live room unless the status check below switches it to replay.
        boolean replay = false;
        isReplay = 1 == category;
        // status 2 opens the replay, anything else the live room
        if (2 == data.getStatus()) {
            binding.btn.setText(R.string.lbl_live_replay);
            replay = true;
        } else {
            binding.btn.setText(R.string.lbl_live_play);
        }
        // This effectively final copy lets the anonymous listener capture the value chosen above.
        boolean replayFinal = replay;
        binding.btn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // When AppGlobals.isLoggedIn() is true, both categories go through enterRoom.
                // Otherwise category 1 starts AccountLoginActivity, and every other category opens
                // the room at once under a generated guest name.
                if (isReplay) {
                    if (AppGlobals.isLoggedIn()) {
                        getPresenter().enterRoom(replayFinal);
                    } else {
                        AppManager.getInstance().startActivity(AccountLoginActivity.class);
                    }
                } else {
                    if (AppGlobals.isLoggedIn()) {
                        getPresenter().enterRoom(replayFinal);
                    } else {
                        // No user info is requested here; the room opens directly under the guest
                        // name.
                        openRoom(replayFinal, StringFormat.generateGuestName());
                    }
                }
            }
        });
    }
}
