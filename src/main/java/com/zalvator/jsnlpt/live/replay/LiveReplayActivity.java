/*
 * Plays recorded replays of a room. It first fetches room info through the presenter while a
 * loading state is shown. When the room arrives it builds the player and doc views, a floating
 * view switcher, the introduction and replay-list tab pager, and a broadcast receiver for playback
 * actions. The room's auth flag either opens an auth-code dialog or marks the room ready at once,
 * and authReady then decides whether back turns the page into a float or leaves. Picking a record
 * stops the replay SDK and logs in again with the stored ccId, room, record, nickname and token.
 * The login callback then resumes the shared ReplayPlayerManager and shows the player layer again.
 */
package com.zalvator.jsnlpt.live.replay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.engine.DataEngine;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.stream.ali.CCBasePlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CommonIntroduceMessage;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.course.CountdownHelper;
import com.zalvator.jsnlpt.databinding.ActivityLiveReplayBinding;
import com.zalvator.jsnlpt.live.FloatingViewManager;
import com.zalvator.jsnlpt.live.LiveFloatController;
import com.zalvator.jsnlpt.live.contract.LiveRoomInfoView;
import com.zalvator.jsnlpt.live.presenter.LiveReplayPresenter;
import com.zalvator.jsnlpt.live.room.AuthCodeDialog;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;

import com.orhanobut.logger.Logger;
import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LiveReplayActivity extends BaseMvpActivity<ActivityLiveReplayBinding, LiveReplayPresenter> implements LiveRoomInfoView {

    private String roomId;
    private String nickName;
    /**
     * Copied from the room bean in showLiveRoom and passed as the user id to the replay login, so
     * it is null until the room has loaded.
     */
    private String ccId;
    private boolean isTrain = false;
    /**
     * Set by onRecordSelected; showUserInfo reuses the last value, which is null if no record has
     * been picked yet.
     */
    private String recordId;
    private String token;

    /**
     * Created only for training rooms and cancelled in onDestroy.
     */
    private CountdownHelper countDownHelper;

    /**
     * Shows the loading state before the request so the presenter's result callback can replace
     * it. Also serves as the LoadSir reload action.
     */
    private void loadRoomInfo() {
        showCallbackType(LoadingCallback.class);
        getPresenter().fetchRoomInfo(roomId);
    }

    @Override
    protected void initView() {
        super.initView();
        // These extras are written by launch; getStringExtra returns null for any extra that is
        // absent.
        roomId = getIntent().getStringExtra("room_id");
        nickName = getIntent().getStringExtra("nick_name");
        isTrain = getIntent().getBooleanExtra("is_train", false);
        // Falls back to an empty string when no token is stored, and that value is still sent to
        // the replay login.
        token = SpUtils.getInstance().getString("token", "");
    }

    @Override
    protected void preInit() {
        super.preInit();

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // requestWindowFeature only works before content is added to the window, so this relies on
        // preInit running before the binding becomes the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        //初始化LoadSir
        setupLoadSir(binding.root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadRoomInfo();
            }
        }, new LoadingCallback(), new SuccessCallback());

        loadRoomInfo();

        //如果是备训
        if (isTrain) {
            // The helper is given 600000 ms (10 × 60 × 1000), and each tick asks the presenter to
            // refresh.
            countDownHelper = new CountdownHelper(10 * 60 * 1000);
            countDownHelper.setOnCountTimerChangeListener(new CountdownHelper.OnTickListener() {
                @Override
                public void onTick(long time) {
                    getPresenter().refresh();
                }
            });
            countDownHelper.start();
        }
    }

    @Override
    protected ActivityLiveReplayBinding createBinding() {
        return ActivityLiveReplayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LiveReplayPresenter createPresenter() {
        return new LiveReplayPresenter();
    }


    @Override
    public void showFetchError(ApiException ex) {
        // The fetch error text is shown inside the SuccessCallback layout through LoadSir rather
        // than as a toast.
        showCallbackWithMessage(SuccessCallback.class, ex.message);
    }
    /**
     * Built in initViewPager; its title list feeds both the tabs and the mediator.
     */
    private LiveReplayPageAdapter pageAdapter;
    @Override
    public void showLoadError(ApiException ex) {
        // Load errors only produce a toast, and the current layout stays as it is.
        ToastUtil.show(ex.message);
    }

    private AuthCodeDialog authDialog;
    /**
     * Becomes true only in onAuthPassed. Until then onBackPressed leaves the room instead of
     * floating it.
     */
    private boolean authReady;

    /**
     * Reads the application context's configuration. Any orientation other than landscape,
     * undefined included, counts as portrait.
     */
    public boolean isPortrait() {
        Configuration mConfiguration = getApplicationContext().getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Undoes fullScreen: it locks portrait, shows the bottom panel again and clears the system UI
     * flags back to 0.
     */
    private void exitFullScreen() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.bottomContentLayout.setVisibility(View.VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags(false));
    }

    /**
     * When the floating window is dismissed, the room layout's switch button is reset with
     * setSwitchText(true).
     */
    private final FloatingViewManager.FloatDismissListener switcherCallback = new FloatingViewManager.FloatDismissListener() {
        @Override
        public void dismiss() {
            if (roomLayout != null) {
                roomLayout.setSwitchText(true);
            }
        }
    };

    /**
     * Receives control events from the replay room layout. It is attached to the layout in
     * initViews.
     */
    private final BaseReplayRoomLayout.ReplayRoomStatusListener roomStatusListener = new BaseReplayRoomLayout.ReplayRoomStatusListener() {
        @Override
        public void onBackClick() {
            // In portrait the whole content view is shrunk into a float; in landscape this only
            // leaves full screen. Unlike onBackPressed, it does not check authReady.
            runOnUiThread(() -> {
                if (isPortrait()) {
                    if (floatHelper != null) {
                        floatHelper.setCallback(floatHelperCallback);
                        floatHelper.showFloat(contentView);
                    }
                } else {
                    exitFullScreen();
                }

            });
        }

        @Override
        public void fullScreen() {
            runOnUiThread(() -> {
                // Forces landscape, hides the bottom tab panel and applies the immersive flags.
                // Order matters little because all three run in one UI-thread block.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                binding.bottomContentLayout.setVisibility(View.GONE);
                getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags(true));
            });

        }

        @Override
        public void switchFloatView() {
            // Whichever view currently fills the page moves into the floating switcher: the doc in
            // doc mode, otherwise the video. A view may have only one parent, so it is removed
            // from its current one before attachView.
            if (roomLayout.isDocMode()) {
                viewSwitcher.detachView(contentView);
                if (docComponent.getParent() != null) {
                    ((ViewGroup) docComponent.getParent()).removeView(docComponent);
                }
                viewSwitcher.attachView(docComponent);
            } else {
                viewSwitcher.detachView(contentView);
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                }
                viewSwitcher.attachView(videoView);
            }
        }

        @Override
        public void switchVideoDoc(boolean enable) {
            // Delegates to the activity's switchVideoDoc, which rearranges both views at once.
            LiveReplayActivity.this.switchVideoDoc(enable);
        }
    };

    @Override
    public void onBackPressed() {
        Logger.t("LiveReplayActivity").d("onBackPressed()");
        // Before auth passes, back simply exits. After it passes, landscape first drops to
        // portrait, and a second back in portrait floats the content instead of finishing.
        if (authReady) {
            if (!isPortrait()) {
                exitFullScreen();
                return;
            }
            if (floatHelper != null) {
                floatHelper.setCallback(floatHelperCallback);
                floatHelper.showFloat(contentView);
            }
        } else {
            exitRoom();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // System UI flags are reapplied on each rotation because the activity handles the change
        // itself. viewSwitcher is null until the room has loaded, hence the check.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags(true));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags(false));
        }

        super.onConfigurationChanged(newConfig);
        if (viewSwitcher != null) {
            viewSwitcher.onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    public void onDestroy() {
        // Every resource is null-checked because initAll only runs once a room has loaded, so an
        // early destroy finds most of them unset.
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
        }
        if (viewSwitcher != null) {
            viewSwitcher.release();
        }
        if (authDialog != null) {
            authDialog.dismiss();
            authDialog = null;
        }
        // The shared player is released and then destroyed, so a later screen must set it up
        // again.
        ReplayPlayerManager player = ReplayPlayerManager.getInstance();
        if (player != null) {
            player.release();
            player.destroy();
        }
        EventBus.getDefault().unregister(this);
        if (null != countDownHelper) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing replay is paused here. onResume resumes it again only if the status is
        // PAUSEED.
        if (ReplayPlayerManager.getInstance().isPlaying()) {
            ReplayPlayerManager.getInstance().pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores immersive mode in landscape and clears it in portrait, since the flags can be
        // lost while the activity is in the background.
        getWindow().getDecorView().setSystemUiVisibility(fullscreenFlags(!isPortrait()));

        // Resuming is skipped without a data engine or login response. This covers the case where
        // the screen comes back before loginReplay has succeeded.
        DWLiveReplay replay = DWLiveReplay.getInstance();
        if (replay != null) {
            DataEngine dataEngine = replay.getDataEngine();
            if (dataEngine == null) {
                ELog.e("DWLiveReplay", "Not log in,please log in first");
                return;
            }
            if (dataEngine.getReplayLoginResponse() == null) {
                ELog.e("DWLiveReplay", "start error,please login first");
                return;
            }
            CCBasePlayer.CCPlayerStatus status = ReplayPlayerManager.getInstance().getStatus();
            if (CCBasePlayer.CCPlayerStatus.PAUSEED == status) {
                roomLayout.setKeepScreenOn(true);
                ReplayPlayerManager.getInstance().resume(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Starts this screen with the extras read in initView. FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities above an existing instance of this screen in the task.
     */
    public static void launch(Activity activity, String channelId, String nickname, boolean isTrain) {
        Intent intent = new Intent(activity, LiveReplayActivity.class);
        intent.putExtra("room_id", channelId);
        intent.putExtra("nick_name", nickname);
        intent.putExtra("is_train", isTrain);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The window's content root. floatHelper shows it as the float, and it is detached from the
     * view switcher after login and on float switches.
     */
    View contentView;
    RelativeLayout videoContainer;
    ReplayVideoView videoView;
    ReplayDocComponent docComponent;
    /**
     * Moves the video or the doc view into a floating container. It is created in initViews and
     * released when a new record is picked or the screen is destroyed.
     */
    FloatingViewManager viewSwitcher;


    BroadcastReceiver notificationReceiver;
    ReplayRoomLayout roomLayout;
    private LiveFloatController floatHelper;

    /**
     * Releases the float controller before finishing so no floating window outlives the activity.
     */
    private void exitRoom() {
        if (floatHelper != null) {
            floatHelper.release();
        }
        finish();
    }

    /**
     * The float controller may call onFinish off the main thread, so exitRoom is posted to the UI
     * thread.
     */
    private final LiveFloatController.FloatHelperCallback floatHelperCallback = new LiveFloatController.FloatHelperCallback() {
        @Override
        public void onFinish() {
            runOnUiThread(() -> exitRoom());
        }
    };

    /**
     * Returns early when there is no player manager, leaving videoView null.
     */
    private void initPlayer() {
        if (ReplayPlayerManager.getInstance() == null) {
            return;
        }
        initAllPlayerInternal();
    }

    /**
     * The doc view starts out in the floating switcher; switchVideoDoc may later move it into the
     * page container.
     */
    private void initDocComponent() {
        docComponent = new ReplayDocComponent(this);

        viewSwitcher.attachView(docComponent);
    }

    /**
     * Handles playback actions broadcast by the notification and by phone events. Play/pause
     * toggles the layout's button state and then pauses the player, while destroy exits the room.
     * The receiver is unregistered in onDestroy.
     */
    private void registerNotificationReceiver() {
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if ("hd_notification_play_pause".equals(action)) {
                    if (roomLayout != null) {
                        roomLayout.togglePlay();
                    }
                    ReplayPlayerManager.getInstance().pause();
                } else if ("hd_notification_destroy".equals(action)) {
                    exitRoom();
                } else if ("phone_action_pause".equals(action)) {
                    ReplayPlayerManager.getInstance().pause();
                } else if ("phone_action_resume".equals(action)) {
                    ReplayPlayerManager.getInstance().resume(context);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("hd_notification_play_pause");
        filter.addAction("hd_notification_destroy");
        filter.addAction("phone_action_pause");
        filter.addAction("phone_action_resume");
        registerReceiver(notificationReceiver, filter);
    }

    private void initTabs(List<String> mTitles) {
        // The off-screen limit equals the page count, 2 here, so both pages stay alive while
        // switching tabs.
        binding.viewpager.setOffscreenPageLimit(mTitles.size());
        // Tabs already filled by the mediator are cleared and rebuilt, each with a custom view
        // carrying the same title.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < mTitles.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(mTitles.get(i)));

            //取到tab
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            //设置自定义的tabItem
            if (tab != null) {
                tab.setCustomView(createTabView(mTitles.get(i)));
            }
        }

    }

    /**
     * Inflates a fresh item layout for each tab, because one view instance cannot be shared
     * between tabs.
     */
    private View createTabView(String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.live_tablayout_item_yellow, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
        return view;
    }

    private void initViewPager() {
        //初始化播放器
        initPlayer();

        // The adapter creates its fragments with the room id.
        pageAdapter = new LiveReplayPageAdapter(this, roomId);
        binding.viewpager.setAdapter(pageAdapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true, (tab, position) -> {
            tab.setText(pageAdapter.getTitles().get(position));
        }).attach();
        // ViewPager2's first child is its internal RecyclerView; turning off over-scroll removes
        // the edge glow.
        View child = binding.viewpager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Runs after attach, so these custom tabs replace the ones the mediator created.
        initTabs(pageAdapter.getTitles());
    }

    /**
     * Must run first in initAll, because the doc component and the player attach to viewSwitcher
     * and videoContainer, which are set up here.
     */
    private void initViews() {
        contentView = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        videoContainer = findViewById(R.id.rlVideoContainer);
        roomLayout = findViewById(R.id.replayRoomLayout);
        floatHelper = new LiveFloatController(this);
        viewSwitcher = new FloatingViewManager(this);
        viewSwitcher.setDismissListener(switcherCallback);
        roomLayout.setReplayRoomStatusListener(roomStatusListener);
        roomLayout.setPortraitMode(true);
    }

    private void initAll() {
        initViews();
        initDocComponent();//文档
        // initViewPager also builds the player, so the doc component already exists when the video
        // view is placed.
        initViewPager();
        registerNotificationReceiver();//通知接收器
    }

    /**
     * In doc mode the video goes into the floating switcher; otherwise it fills the in-page
     * container.
     */
    private void initAllPlayerInternal() {
        videoView = new ReplayVideoView(this);
        if (ReplayPlayerManager.getInstance().isDocMode()) {
            viewSwitcher.attachView(videoView);
        } else {
            videoContainer.addView(videoView);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int fullscreenFlags(boolean fullscreen) {
        if (fullscreen) {
            return View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            return 0;
        }
    }

    /**
     * Stops the running replay, tears down the floating views and hides the player layer, then
     * logs in again for the chosen record. The layer is shown again only after a successful login.
     */
    public void onRecordSelected(String recordId, boolean first) {
        this.recordId = recordId;
        DWLiveReplay.getInstance().stop();
        viewSwitcher.release();
        roomLayout.playerLayer.setVisibility(View.GONE);
        loginReplay(ccId, roomId, recordId, nickName, token);
    }

    /**
     * The SDK reports the login result asynchronously to this listener.
     */
    private void loginReplay(String userId, String roomId, String recordId, String viewerName, String token) {
        ReplayLoginInfo info = new ReplayLoginInfo();
        info.setUserId(userId);
        info.setRoomId(roomId);
        info.setRecordId(recordId);
        info.setViewerName(viewerName);
        info.setViewerToken(token);
        DWLiveReplay.getInstance().startLogin(info, new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                // On failure only a toast appears, and the player layer stays hidden.
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                // After login the replay list is reloaded and playback resumes for this recordId,
                // and the player layer is shown again. In doc mode the SDK is also given the doc
                // view.
                getPresenter().loadReplayList(LiveReplayActivity.this.roomId);

                ReplayPlayerManager player = ReplayPlayerManager.getInstance();
                if (player != null) {
                    // The record id here is the method parameter, so the player resumes the record
                    // that was asked for.
                    player.setRecordId(recordId);
                    player.resume(LiveReplayActivity.this);
                    roomLayout.setKeepScreenOn(true);
                    roomLayout.updateTitle();
                    // In doc mode the SDK is handed the doc component's view before the content
                    // view is detached from the switcher.
                    if (ReplayPlayerManager.getInstance().isDocMode()) {
                        DWLiveReplay replay = DWLiveReplay.getInstance();
                        if (replay != null) {
                            replay.setReplayDocView(docComponent.getmDocView());
                        }
                        viewSwitcher.detachView(contentView);
                    }
                    roomLayout.playerLayer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Both views are first removed from any parent, then one goes into the float and the other
     * into the page container. For example, isDoc true floats the doc, puts the video in the
     * container and makes the doc unscrollable. The doc can be scrolled only while it fills the
     * page container.
     */
    public void switchVideoDoc(boolean isDoc) {
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        if (docComponent.getParent() != null) {
            ((ViewGroup) docComponent.getParent()).removeView(docComponent);
        }
        if (isDoc) {
            viewSwitcher.attachView(docComponent);
            videoContainer.addView(videoView);
            docComponent.setDocScrollable(false);
        } else {
            viewSwitcher.attachView(videoView);
            videoContainer.addView(docComponent);
            docComponent.setDocScrollable(true);
        }
    }

    @Override
    public void showLiveRoom(LiveRoomBean liveReplayBean) {
        // A null bean means there is no replay, and a message is shown instead of the page.
        if (liveReplayBean != null) {
            showSuccessDelayed();
            try {
                // Exceptions from view setup are only printed. The bean's fields are still applied
                // and the auth step still runs.
                initAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ccId = liveReplayBean.getCcId();
            binding.title.setText(liveReplayBean.getTitle());
            String desc = liveReplayBean.getDesc();
            // An empty or null description is replaced by a placeholder string before it is
            // posted.
            if (TextUtils.isEmpty(desc)) {
                desc = getString(R.string.course_intro_empty_tip);
            }
            CommonIntroduceMessage introduceMessage = new CommonIntroduceMessage(desc, roomId);
            // The description and room id are posted on the EventBus, so any registered subscriber
            // such as the intro page can show them.
            EventBus.getDefault().post(introduceMessage);
            int hasAuthCode = liveReplayBean.getHasAuthCode();
            // Only a flag of exactly 1 asks for an auth code; any other value passes auth at once
            // with an empty code.
            if (1 == hasAuthCode) {
                showAuthDialog();
            } else {
                onAuthPassed("");
            }
        } else {
            showCallbackWithMessage(SuccessCallback.class, getString(R.string.detail_no_replay_list));
        }
    }

    @Override
    public void showRoomMessage(String str) {
        // Any room message counts as passed auth, and its text is handed on as the code.
        onAuthPassed(str);
    }

    @Override
    public void showEnterError(ApiException exception) {
        // Only error code "000001" closes the screen; other codes and a null exception are
        // ignored.
        if (null == exception) {
            return;
        }
        String errorCode = exception.code;
        if ("000001".equals(errorCode)) {
            finish();
        }
    }


    private void showAuthDialog() {
        // The dialog is built once and reused each time it is shown, and onDestroy dismisses it.
        if (authDialog == null) {
            authDialog = new AuthCodeDialog(this, new AuthCodeDialog.Callback2() {
                @Override
                public void onConfirm(String code) {
                    // An empty code only shows a hint, and the dialog stays open.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(R.string.authcode_hint);
                        return;
                    }
                    // The presenter checks the code on the server; its result comes back through
                    // the view callbacks.
                    getPresenter().checkAuthCode(roomId, code);
                }

                @Override
                public void onClose() {
                    // Closing the dialog leaves the room, since the replay cannot be watched
                    // without passing auth.
                    exitRoom();
                }
            });
        }
        authDialog.show();
    }

    private void onAuthPassed(String code) {
        // Posted so it runs after the pager has its adapter and layout, then jumps to page 1, the
        // replay list, without animation.
        binding.viewpager.post(() -> binding.viewpager.setCurrentItem(1, false));
        authReady = true;
        if (authDialog != null) {
            authDialog.dismiss();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean str) {
        // Logs in with the nickname from the fetched user info instead of the intent extra.
        // recordId is whatever was last selected, possibly null.
        loginReplay(ccId, roomId, recordId, str.getNickName(), token);
    }
}
