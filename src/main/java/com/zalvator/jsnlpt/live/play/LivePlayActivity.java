/*
 * Runs a live-room screen. On launch it reads the room id, nickname and training flag from the
 * intent and asks the presenter for the room. When the room arrives it builds the video view,
 * document view, tab pager and listeners. It then either shows an auth-code dialog or logs in to
 * the live SDK directly, and a successful SDK login enters the room, refreshes chat and starts
 * playback. The video and document views move between the fixed video container and a floating
 * window, depending on which one is main. Orientation toggles, back presses, broadcasts and
 * lifecycle callbacks route through the room layout, float controller and core handler, and
 * onDestroy releases what they hold.
 */
package com.zalvator.jsnlpt.live.play;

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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CommonIntroduceMessage;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.course.CountdownHelper;
import com.zalvator.jsnlpt.databinding.ActivityLivePlayBinding;
import com.zalvator.jsnlpt.live.FloatingViewManager;
import com.zalvator.jsnlpt.live.LiveFloatController;
import com.zalvator.jsnlpt.live.chat.LiveChatComponent;
import com.zalvator.jsnlpt.live.contract.LiveRoomView;
import com.zalvator.jsnlpt.live.listener.DWLiveCoreHandler;
import com.zalvator.jsnlpt.live.presenter.LivePlayPresenter;
import com.zalvator.jsnlpt.live.room.AuthCodeDialog;
import com.zalvator.jsnlpt.live.room.KeyboardPopup;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;

import lib.toast.core.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements LiveRoomView so the presenter can report room data, auth results and errors back
 * here; CancelAdapt opts this screen out of AutoSize density adaptation.
 */
public class LivePlayActivity extends BaseMvpActivity<ActivityLivePlayBinding, LivePlayPresenter> implements LiveRoomView, CancelAdapt {
    private String roomId;
    private String nickName;
    /**
     * Set in bindViews to the window's android.R.id.content view; the floating manager detaches it
     * and the float controller is shown over it.
     */
    public View contentView;
    RelativeLayout mainContainer;
    RelativeLayout videoContainer;
    LiveVideoView videoView;
    LiveDocComponent docComponent;
    LiveRoomLayout roomLayout;
    RelativeLayout controlLayout;
    private LiveFloatController floatController;
    FloatingViewManager floatingViewManager;
    private KeyboardPopup liveRoomHelper;
    LiveChatComponent chatComponent;
    /**
     * Given to the float controller each time showFloatChat runs; onClose is posted to the UI
     * thread before closeRoom, because closing finishes the activity.
     */
    private LiveFloatController.FloatHelperCallback floatHelperCallback = new LiveFloatController.FloatHelperCallback() {
        @Override
        public void onClose() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeRoom();
                }
            });
        }
    };

    /**
     * Called from showLiveRoom once room data has arrived. The order matters: the keyboard popup
     * must exist before bindViews so it can bind the room layout, and bindViews creates
     * floatingViewManager, which initDocComponent and initViewPager (through restoreView) attach
     * views to. The global layout listener re-shows the popup on every layout pass, so it follows
     * soft keyboard height changes.
     */
    private void initComponents() {
        liveRoomHelper = new KeyboardPopup(this);
        bindViews();
        initDocComponent();
        initViewPager();
        bindRoomListener();
        // 监听布局变化，用于软键盘高度调控
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        liveRoomHelper.show();
                    }
                });
        registerNotificationReceiver();
    }

    private void bindRoomListener() {
        // Skips binding when liveRoomLayout was not found in the layout.
        if (roomLayout == null)
            return;
        roomLayout.setLiveRoomStatusListener(roomListener);
    }

    /**
     * Receives the room layout's control events; the handlers that change orientation, visibility
     * or finish the activity post their work to the UI thread.
     */
    LiveRoomLayout.LiveRoomStatusListener roomListener = new LiveRoomLayout.LiveRoomStatusListener() {
        @Override
        public void onSwitchVideoDoc(boolean isVideoMain) {
            Logger.t("LivePlayActivity").d("switchVideoDoc isVideoMain=" + isVideoMain);
            switchView(isVideoMain);
        }

        @Override
        public void onOrientationToggle() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In portrait the toggle opens the floating chat rather than rotating; in
                    // landscape it returns to portrait.
                    if (isPortrait()) {
                        showFloatChat();
                    } else {
                        showPortrait();
                    }
                }
            });
        }

        @Override
        public void onKicked() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("您已经被踢出直播间");
                    finish();
                }
            });
        }

        // Moves whichever view is not main into the floating window: with video main the document
        // floats, otherwise the video floats.
        @Override
        public void onFloatWindow() {
            if (floatingViewManager == null) {
                return;
            }
            // The view is removed from its current parent first because a View can have only one
            // parent, and attach would otherwise fail.
            if (roomLayout.isVideoMain()) {
                floatingViewManager.detach(contentView);
                if (docComponent.getParent() != null) {
                    ((ViewGroup) docComponent.getParent()).removeView(docComponent);
                }
                floatingViewManager.attach(docComponent);
            } else {
                floatingViewManager.detach(contentView);
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                }
                floatingViewManager.attach(videoView);
            }
        }

        @Override
        public void onFloatDismiss() {
            if (null != floatingViewManager) {
                floatingViewManager.dismiss();
            }
        }

        // Hides the keyboard, forces landscape and hides the control bar; onConfigurationChanged
        // then applies the fullscreen window flags.
        @Override
        public void onFullScreen() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.hideSoftInput(LivePlayActivity.this);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    controlLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onStreamStart() {
            Logger.t("LivePlayActivity").d("onStreamStart");
            // Only when nothing is floating yet: it re-applies the current main/float arrangement,
            // so a stream that starts again does not rebuild a layout that is already shown.
            if (!floatingViewManager.isShowing()) {
                Logger.t("LivePlayActivity").d("onStreamStart  !mLiveFloatingView.isShowing()");
                showFloatingWindow();
                switchView(roomLayout.isVideoMain());
            }
        }
    };

    /**
     * Shows the loading state; the presenter answers through the LiveRoomView methods below, such
     * as showLiveRoom or showFetchError.
     */
    private void loadData() {
        showCallbackType(LoadingCallback.class);
        getPresenter().getLiveRoom(roomId);
    }

    /**
     * Undoes onFullScreen: hides the keyboard before rotating and makes the control bar visible
     * again.
     */
    private void showPortrait() {
        KeyboardUtils.hideSoftInput(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复播放
     */
    private void resumePlayer() {
        if (DWLiveCoreHandler.getInstance() == null)
            return;
        DWLiveEngine engine = DWLiveEngine.getInstance();
        if (engine == null || engine.getContext() == null)
            return;
        if (null == roomLayout || videoView == null)
            return;
        roomLayout.setVideoMain(false);
        videoView.play();
    }

    private AuthCodeDialog authCodeDialog;

    /**
     * The dialog is built once and reused. An empty code only shows a prompt toast and is not sent
     * for verification; a non-empty code goes to the presenter, whose answer comes back through
     * showRoomMessage. Closing the dialog leaves the room.
     */
    private void showInputDialog() {
        if (authCodeDialog == null) {
            authCodeDialog = new AuthCodeDialog(LivePlayActivity.this, new AuthCodeDialog.Callback2() {
                @Override
                public void onConfirm(String code) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(R.string.input_code);
                    } else {
                        getPresenter().verifyAuthCode(roomId, code);

                    }
                }

                @Override
                public void onClose() {
                    closeRoom();
                }
            });
        }
        authCodeDialog.show();
    }

    private void showFloatChat() {
        // The callback is set on every call before the controller is shown over the content view.
        if (floatController != null) {
            floatController.setCallback(floatHelperCallback);
            floatController.show(contentView);
        }
    }

    private void showFloatingWindow() {
        DWLiveCoreHandler coreHandler = DWLiveCoreHandler.getInstance();
        if (coreHandler == null)
            return;
        // Detaches the content view only when the core handler reports a document (PDF) view;
        // otherwise nothing changes.
        if (coreHandler.hasPdfView()) {
            floatingViewManager.detach(contentView);
        }
    }

    /**
     * Dismisses the floating chat before finishing, so it is not left on screen after the activity
     * ends.
     */
    private void closeRoom() {
        if (floatController != null) {
            floatController.dismiss();
        }
        finish();
    }

    /**
     * 初始化文档和视频
     */
    private void restoreView() {
        DWLiveCoreHandler coreHandler = DWLiveCoreHandler.getInstance();
        if (coreHandler == null)
            return;
        if (coreHandler.hasPdfView()) {
            initDocComponent();
        }
        initVideoView();
        showFloatingWindow();
    }

    /**
     * Each call replaces the field with a fresh component and attaches that new instance to the
     * floating manager.
     */
    private void initDocComponent() {
        docComponent = new LiveDocComponent(this);
        floatingViewManager.attach(docComponent);
    }

    private BroadcastReceiver notificationReceiver;

    /**
     * 注册广播接收者，处理通知栏和电话相关的播放事件
     */
    private void registerNotificationReceiver() {
        notificationReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("hd_notification_play_pause".equals(action)) {
                    DWLiveCoreHandler.getInstance().togglePlay();
                } else if ("hd_notification_destroy".equals(action)) {
                    closeRoom();
                } else if ("phone_action_pause".equals(action)) {
                    DWLiveCoreHandler.getInstance().pause();
                    DWLiveCoreHandler.getInstance().togglePlay();
                } else if ("phone_action_resume".equals(action)) {
                    DWLiveCoreHandler.getInstance().resume(LivePlayActivity.this);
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

    /**
     * The offscreen limit equals the title count (2 from the adapter), so both pages stay alive.
     * The tabs the mediator created are removed and rebuilt, each with a custom title view.
     */
    private void initTabs(List<String> titles) {
        binding.viewpager.setOffscreenPageLimit(titles.size());
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(i)));
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(createTabView(titles.get(i)));
        }
    }

    private View createTabView(String title) {
        // Inflated without a parent; the tab applies its own layout once the view is set as its
        // custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_text, null);
        TextView titleView = tabView.findViewById(R.id.tab_item_title);
        titleView.setText(title);
        return tabView;
    }

    /**
     * Builds a new video view on every call and places it in the fixed video container.
     */
    private void initVideoView() {
        videoView = new LiveVideoView(this);
        if (videoView.getParent() != null)
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        videoContainer.addView(videoView);
    }

    /**
     * restoreView runs first so the video and document views exist before the pages are created.
     * The mediator is attached with autoRefresh true, so the tabs follow adapter changes.
     */
    private void initViewPager() {
        restoreView();
        pageAdapter = new LivePlayPageAdapter(this, roomId);
        binding.viewpager.setAdapter(pageAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true,
                (tab, position) -> tab.setText(pageAdapter.getTitles().get(position))).attach();
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow when swiping past the first or last page.
        View child = binding.viewpager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        initTabs(pageAdapter.getTitles());
    }

    /**
     * Resolves the main containers and creates the float controller and floating manager that
     * later steps depend on.
     */
    private void bindViews() {
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        mainContainer = (RelativeLayout) findViewById(R.id.main_content_layout);
        videoContainer = (RelativeLayout) findViewById(R.id.rlVideoContainer);
        roomLayout = findViewById(R.id.liveRoomLayout);
        controlLayout = findViewById(R.id.control_layout);
        floatController = new LiveFloatController(this);
        floatingViewManager = new FloatingViewManager(this);
        // When the floating window is dismissed, the room layout's switch control is reset with
        // setSwitchText(true).
        floatingViewManager.setDismissListener(new FloatingViewManager.FloatDismissListener() {
            @Override
            public void dismiss() {
                if (roomLayout != null)
                    roomLayout.setSwitchText(true);
            }
        });

        // Binds only if initComponents has already created the popup.
        if (liveRoomHelper != null)
            liveRoomHelper.bind(roomLayout);

    }

    /**
     * Set in startLive before the SDK login result arrives; onBackPressed uses it to choose
     * between leaving the room and the portrait/chat/float steps.
     */
    private boolean loginSucceeded;

    LivePlayPageAdapter pageAdapter;
    private CountdownHelper courseTimer;
    private String token;

    /**
     * Reads the extras written by start(); the token comes from shared preferences, defaults to an
     * empty string, and is later sent as the SDK viewer token.
     */
    @Override
    protected void initView() {
        super.initView();
        roomId = getIntent().getStringExtra("room_id");
        nickName = getIntent().getStringExtra("nick_name");
        isTrain = getIntent().getBooleanExtra("is_train", false);
        token = SpUtils.getInstance().getString("token", "");
    }

    /**
     * On API 21+ the status bar is painted black; the title feature is removed and any support
     * action bar is hidden, so the room layout fills the screen.
     */
    @Override
    protected void preInit() {
        super.preInit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * LoadSir wraps the binding root so the reload action runs loadData again.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        setupLoadSir(binding.root, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData();
            }
        }, new LoadingCallback(), new SuccessCallback());

        loadData();

        // For training rooms a countdown of 10 * 60 * 1000 = 600000 ms (ten minutes) calls the
        // presenter's refresh on each tick; onDestroy cancels it.
        if (isTrain) {
            courseTimer = new CountdownHelper(10 * 60 * 1000L);
            courseTimer.setOnCountTimerChangeListener(new CountdownHelper.OnTickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    getPresenter().refresh();
                }
            });
            courseTimer.start();
        }
    }


    /**
     * Before login, back closes the room. After login, landscape first returns to portrait, then
     * the chat component may consume the press, and otherwise the floating chat is shown instead
     * of leaving.
     */
    @Override
    public void onBackPressed() {
        Logger.t("LiveReplayActivity").d("onBackPressed()");
        if (loginSucceeded) {
            if (!isPortrait()) {
                showPortrait();
                return;
            }
            if (chatComponent != null && chatComponent.consumeBackPress()) {
                return;
            }
            showFloatChat();
        } else {
            closeRoom();
        }
    }


    /**
     * Landscape adds the fullscreen window flag and immersive UI flags; any other orientation
     * clears them. The floating manager and room layout are then told to re-lay out for the new
     * orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    getSystemUiFlags(true));
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    getSystemUiFlags(false));
        }
        if (floatingViewManager != null) {
            floatingViewManager.onOrientationChanged(newConfig.orientation);
        }
        if (roomLayout != null) {
            roomLayout.updateLayout();
        }
    }

    /**
     * Landscape combines low profile, hidden navigation, fullscreen, layout fullscreen and
     * immersive sticky, so the system bars only reappear briefly after a swipe; portrait returns
     * 0, which clears all of them.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getSystemUiFlags(boolean landscape) {
        if (landscape) {
            return View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return 0;
    }


    /**
     * Releases helpers and views, unregisters the receiver and cancels the training timer before
     * calling super.onDestroy, so no refresh tick or broadcast runs after teardown.
     */
    @Override
    public void onDestroy() {
        if (liveRoomHelper != null) {
            liveRoomHelper.release();
        }
        if (floatingViewManager != null) {
            floatingViewManager.dismiss();
        }
        if (videoView != null) {
            videoView.stop();
            videoView.release();
        }
        if (roomLayout != null) {
            roomLayout.release();
        }
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
        }
        if (courseTimer != null)
            courseTimer.cancel();
        super.onDestroy();
    }

    /**
     * Pauses the keyboard popup and room layout, then toggles playback on the core handler.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (liveRoomHelper != null) {
            liveRoomHelper.pause();
        }
        if (roomLayout != null) {
            roomLayout.pause();
        }
        DWLiveCoreHandler.getInstance().togglePlay();
    }

    /**
     * Re-binds the popup to the room layout and, when present, the chat component, so keyboard
     * handling works again after onPause. It then refreshes the layout and restarts playback
     * through resumePlayer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (liveRoomHelper != null) {
            if (roomLayout != null)
                liveRoomHelper.bind(roomLayout);
            if (chatComponent != null)
                liveRoomHelper.bind(chatComponent);
        }
        if (roomLayout != null) {
            roomLayout.updateLayout();
        }
        resumePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait; the value is
     * read from the application context's configuration.
     */
    public boolean isPortrait() {
        int current = getApplicationContext().getResources().getConfiguration().orientation;
        return current != Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isTrain = false;

    /**
     * Launches the screen with the extras that initView reads; FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing instance in the task.
     */
    public static void start(Activity activity, String roomId, String nickName, boolean isTrain) {
        Intent starter = new Intent(activity, LivePlayActivity.class);
        starter.putExtra("room_id", roomId);
        starter.putExtra("nick_name", nickName);
        starter.putExtra("is_train", isTrain);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(starter);
    }

    @Override
    protected ActivityLivePlayBinding createBinding() {
        return ActivityLivePlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LivePlayPresenter createPresenter() {
        return new LivePlayPresenter();
    }

    @Override
    public void showFetchError(ApiException error) {
        showCallbackWithMessage(SuccessCallback.class, error.message);
    }

    @Override
    public void showLoadError(ApiException error) {
        ToastUtil.show(error.message);
    }

    /**
     * A null bean shows the no-live message in place of the room. Otherwise it shows the success
     * state, builds the components and stores ccId, which later becomes the SDK user id. The
     * description, or a no-info string when empty, is posted as a sticky event, so an intro page
     * created later still receives it. hasAuthCode == 1 opens the code dialog; any other value
     * starts the live session at once.
     */
    @Override
    public void showLiveRoom(LiveRoomBean bean) {
        if (bean != null) {
            showSuccessDelayed();
            initComponents();
            ccId = bean.getCcId();
            binding.title.setText(bean.getTitle());
            String desc = bean.getDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = getString(R.string.NoInfo);
            }
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CommonIntroduceMessage(desc, roomId));
            if (1 == bean.getHasAuthCode()) {
                showInputDialog();
            } else {
                startLive("");
            }
        } else {
            showCallbackWithMessage(SuccessCallback.class, getString(R.string.no_left_live));
        }
    }

    private String ccId;

    /**
     * 登录互动直播系统
     */
    private void startLive(String code) {
        binding.viewpager.post(() -> binding.viewpager.setCurrentItem(1, false));
        loginSucceeded = true;
        if (authCodeDialog != null) {
            authCodeDialog.dismiss();
        }
        login(ccId, roomId, nickName, token);
    }

    /**
     * Reached after the presenter handles the auth code; the message is handed to startLive as the
     * code.
     */
    @Override
    public void showRoomMessage(String message) {
        startLive(message);
    }

    /**
     * Finishes the activity only when the error code equals this literal; any other error, or a
     * null error, leaves the screen unchanged.
     */
    @Override
    public void showRoomError(ApiException error) {
        if (error != null) {
            if ("000001".equals(error.code)) {
                finish();
            }
        }
    }

    /**
     * 互动直播系统发起登录
     */
    private void login(String UserId, String roomId, String viewName, String authCode) {
        Logger.t("LoginInfo").d("userId=" + UserId + ", roomId=" + roomId + ", name =" + viewName);

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(UserId);
        loginInfo.setViewerName(viewName);
        loginInfo.setViewerToken(authCode);
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                //登陆成功
                getPresenter().enterRoom(roomId);
                chatComponent.refresh();
                roomLayout.setVideoMain(false);
                videoView.play();
            }

            @Override
            public void onException(DWLiveException e) {
                ToastUtil.show(e.getLocalizedMessage());
                //登陆异常
            }
        });
    }

    /**
     * 切换显示方式是否主屏文档
     */
    public void switchView(boolean isVideoMain) {
        Logger.t("LivePlayActivity").d("switchView isVideoMain=" + isVideoMain);
        if (videoView.getParent() != null) {
            Logger.t("LivePlayActivity").d("switchView mLiveVideoView.getParent() != null");
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        if (docComponent == null) {
            Logger.t("LivePlayActivity").d("switchView mDocLayout == null");
            docComponent = new LiveDocComponent(this);
        }
        if (DWLiveCoreHandler.getInstance().hasPdfView()) {
            Logger.t("LivePlayActivity").d("switchView DWLiveCoreHandler.getInstance().hasPdfView()");
            if (docComponent.getParent() != null) {
                Logger.t("LivePlayActivity").d("switchView mDocLayout.getParent() != null");
                ((ViewGroup) docComponent.getParent()).removeView(docComponent);
            }
        }
        if (isVideoMain) {
            Logger.t("LivePlayActivity").d("switchView player拉流切换窗口 isVideoMain=true");
            if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                Logger.t("LivePlayActivity").d("switchView player拉流切换窗口 hasPdfView");
                floatingViewManager.attach(docComponent);
                docComponent.setDocScrollable(false);
            }
            videoContainer.addView(videoView);
        } else {
            Logger.t("LivePlayActivity").d("switchView player拉流切换窗口 isVideoMain=false");
            floatingViewManager.attach(videoView);
            if (DWLiveCoreHandler.getInstance().hasPdfView()) {
                Logger.t("LivePlayActivity").d("switchView player拉流切换窗口 hasPdfView");

                videoContainer.addView(docComponent, 0);
                docComponent.setDocScrollable(true);
            }
        }
    }

    /**
     * Stores the chat page's component and binds it to the keyboard popup; liveRoomHelper is used
     * without a null check, so this must run after initComponents.
     */
    public void setChatComponent(LiveChatComponent chatComponent) {
        this.chatComponent = chatComponent;
        liveRoomHelper.bind(chatComponent);
    }
}
