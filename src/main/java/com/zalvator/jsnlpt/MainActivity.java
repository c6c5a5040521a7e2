/*
 * Hosts the four main tabs (home, learn, category, mine) in one container, adding each fragment
 * the first time its tab is chosen and then switching by hiding and showing. Radio-button checks
 * drive tab changes, and the learn and mine tabs require login. EventBus messages from other
 * screens switch tabs, toggle the tab bar or foreground mask, and apply login or logout. The
 * VersionPresenter reports back through showVersion, which can open an update dialog that requests
 * storage permission and starts ApkDownloadService, with download progress arriving as events.
 * Fragment references are saved and restored across recreation under fixed keys.
 */
package com.zalvator.jsnlpt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHelper;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.adapter.UpdateInfoAdapter;
import com.zalvator.jsnlpt.api.AppNetworkConfig;
import com.zalvator.jsnlpt.bean.AppVersionBean;
import com.zalvator.jsnlpt.bean.CategoryJumpMessage;
import com.zalvator.jsnlpt.bean.DownProgressMessage;
import com.zalvator.jsnlpt.bean.LearnJumpMessage;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.category.CategoryFragment;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.databinding.ActivityMainBinding;
import com.zalvator.jsnlpt.home.HomeFragment;
import com.zalvator.jsnlpt.learn.LearnFragment;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.jsnlpt.login.ForgetPasswordActivity;
import com.zalvator.jsnlpt.login.RegisterActivity;
import com.zalvator.jsnlpt.mine.MineFragment;
import com.zalvator.jsnlpt.service.ApkDownloadService;
import com.zalvator.jsnlpt.util.ApkUtils;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.ClipboardUtils;
import com.zalvator.jsnlpt.util.DownloadPaths;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.PermissionHelper;
import com.zalvator.jsnlpt.version.contract.VersionView;
import com.zalvator.jsnlpt.version.presenter.VersionPresenter;
import com.zalvator.network.base.BaseNetworkClient;
import com.gyf.immersionbar.ImmersionBar;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<ActivityMainBinding, VersionPresenter> implements VersionView {
    /**
     * Tab buttons in index order 0 home, 1 learn, 2 category, 3 mine; selectedTabIndex and
     * checkLoginFor index into this list, so the order used in initView must match those numbers.
     */
    private final ArrayList<RadioButton> tabButtons = new ArrayList<>();
    /**
     * Fragments already added to the container; showFragment hides every entry other than its
     * target, so a fragment missing from this list would stay visible.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Container height measured once at first layout while the tab bar is shown; showTabBar
     * restores it, and it stays 0 until that layout pass.
     */
    private int containerHeight = 0;
    private long lastBackPressTime;
    /**
     * Index of the tab currently shown, starting at home; the tab listener compares against it so
     * re-selecting the current tab does nothing.
     */
    private int selectedTabIndex = 0;// 为了判断上一次选择没
    /**
     * Starts false, so the first showTabBar call still runs and resets the container height.
     */
    private boolean tabBarShown;
    /**
     * Set after a login event so the next onResume repeats the version check that was skipped
     * while logged out.
     */
    private boolean needVersionCheck;
    private ProgressDialog progressDialog;
    private ADialogs updateDialog;
    private HomeFragment homeFragment;
    private LearnFragment learnFragment;
    private CategoryFragment categoryFragment;
    private MineFragment mineFragment;

    @Override
    public void showVersion(AppVersionBean versionBean) {
        if (versionBean != null) {
            String downloadUrl = versionBean.getFilePath();
            String apkName = versionBean.getFileName();
            int updateType = versionBean.getUpdatePolicy();// 版本更新策略（1-普通更新；2-强制更新）
            String features = versionBean.getRemark();
            if (updateType == 1 && !TextUtils.isEmpty(downloadUrl)) {
                showUpdateDialog(downloadUrl, apkName, features, false);
            } else if (updateType == 2 && !TextUtils.isEmpty(downloadUrl)) {
                showUpdateDialog(downloadUrl, apkName, features, true);
            } else {
                ApkUtils.cleanup(DownloadPaths.getDownloadDir(), true);
            }
        }
    }
    
    /**
     * Dims content through the container foreground's alpha: 0 here makes it fully transparent,
     * while 127 in showForegroundMask gives about half opacity. Nothing happens if the layout has
     * no foreground drawable.
     */
    private void hideForegroundMask() {
        if (binding.flMainIndex.getForeground() != null) {
            binding.flMainIndex.getForeground().setAlpha(0);
        }
    }
    
    private void showForegroundMask() {
        if (binding.flMainIndex.getForeground() != null) {
            binding.flMainIndex.getForeground().setAlpha(127);
        }
    }
    
    private void showTabBar() {
        if (tabBarShown) {
            return;
        }
        // Gives the container back the height measured with the bar visible, so content ends above
        // the tab bar.
        binding.rgMainIndex.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
        binding.flMainContainer.setLayoutParams(layoutParams);
        tabBarShown = true;
    }
    
    private void checkClipboard() {
        //读取到剪贴板数据后面操作 显示数据
        try {
            // Expects the clipboard to hold Base64-encoded JSON, such as an object whose type is
            // program plus an id. Any failure to read, decode or parse falls through to the catch
            // and is only printed.
            String clipboardText = ClipboardUtils.getClipboardText().toString();
            String decode = EncryptUtils.base64Decode(clipboardText);
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(decode, Map.class);
            // Only type program is acted on; the clipboard is cleared for that type even when id
            // is empty, so the same content is not handled again on the next focus change.
            if ("program".equals(map.get("type"))) {
                String id = map.get("id");
                // 检查 "id" 是否存在
                if (!TextUtils.isEmpty(id)) {
                    // Uses the MainActivity instance registered in AppManager as the launch
                    // context and passes the id as the training_id extra.
                    Intent intent = new Intent(AppManager.getInstance()
                            .getActivity(MainActivity.class), TrainingDetailActivity.class);
                    intent.putExtra("training_id", id);
                    startActivity(intent);
                }
                // 清空剪贴板数据
                ClipboardUtils.clearClipboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void checkAppVersion() {
        // Version checks run only for logged-in users; loginOk sets needVersionCheck so that a
        // check skipped here happens on the next onResume.
        if (AppGlobals.isLoggedIn()) {
            getPresenter().checkVersion("YOUR_APP_KEY", "1.0.2_0830_release");
        }
    }
    
    private void handleBackPress() {
        // Exit requires two presses within 2000 ms. A press at t=0 shows the toast and stores the
        // time, and one at t=1500 finishes; one at t=2500 shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            finish();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }
    
    private void hideTabBar() {
        // Hiding is allowed only while the learn fragment is visible, so landscape on other tabs
        // keeps the bar; the container then fills the whole screen.
        if (!isLearnFragmentVisible()) {
            return;
        }
        binding.rgMainIndex.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.flMainContainer.setLayoutParams(layoutParams);
        tabBarShown = false;
    }
    
    private boolean isLearnFragmentVisible() {
        // Returns whether the first visible fragment in the FragmentManager's list is a
        // LearnFragment; with no visible fragment it returns false.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment instanceof LearnFragment;
            }
        }
        return false;
    }

    private void refreshFragments() {
        // Called after login, logout or a return to the main screen; home always reloads, while
        // mine reloads user info only when logged in.
        if (homeFragment != null) {
            homeFragment.reload();
        }
        if (learnFragment != null) {
            AppGlobals.isLoggedIn();
        }
        if (mineFragment != null && AppGlobals.isLoggedIn()) {
            mineFragment.loadUserInfo();
        }
    }

    private void showCategoryFragment() {
        // Each show method creates its fragment once, adds it to the container on first use and
        // then makes it the only visible one.
        if (categoryFragment == null) {
            categoryFragment = new CategoryFragment();
        }
        addFragmentIfNeeded(categoryFragment);
        showFragment(categoryFragment);
    }

    private void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        addFragmentIfNeeded(homeFragment);
        showFragment(homeFragment);
    }
    
    private void showLearnFragment() {
        if (learnFragment == null) {
            learnFragment = new LearnFragment();
        }
        addFragmentIfNeeded(learnFragment);
        showFragment(learnFragment);
    }

    private void showMineFragment() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        addFragmentIfNeeded(mineFragment);
        showFragment(mineFragment);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTab(MainInfoMessage messageInfo) {
        // Codes are posted by other screens; any code not listed here is ignored.
        switch (messageInfo.getMessage()) {
            case 1001:
                // 隐藏标签栏
                hideTabBar();
                break;
            
            case 1002:
                // 显示标签栏
                showTabBar();
                break;
            
            case 1003:
                // 隐藏前景遮罩
                hideForegroundMask();
                break;
            
            case 1004:
                // 显示前景遮罩
                showForegroundMask();
                break;
            
            case 1005:
                // 回到首页并清除登录状态
                binding.rbIndexHome.setChecked(true);
                AppGlobals.setLoggedIn(false);
                AppGlobals.setUserId("");
                // Clears every stored preference, token and user id included, then rebuilds the
                // network client from a new AppNetworkConfig.
                SpUtils.getInstance().clear();
                BaseNetworkClient.init(new AppNetworkConfig(App.instance));
                refreshFragments();
                break;

            case 1006:
                // 关闭其他页面，返回首页
                AppManager.getInstance().finishAllExcept(MainActivity.class);
                binding.rbIndexHome.setChecked(true);
                refreshFragments();
                break;
            
            case 1011:
            case 1014:
                // 跳转学习页
                binding.rbIndexLearn.setChecked(true);
                EventBus.getDefault().post(new LearnJumpMessage());
                break;
            
            case 1012:
                // 跳转分类页，位置1
                SpUtils.getInstance().put("category_position", 1);
                binding.rbIndexCategory.setChecked(true);
                EventBus.getDefault().post(new CategoryJumpMessage(1));
                break;
            
            case 1013:
                // 跳转分类页，位置2
                SpUtils.getInstance().put("category_position", 2);
                binding.rbIndexCategory.setChecked(true);
                EventBus.getDefault().post(new CategoryJumpMessage(2));
                break;
        }
    }
    
    @Override
    protected void preInit() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage messageInfo) {
        // Marks the session logged in, rebuilds the network client, closes the login, register and
        // forget-password screens if they are open, and refreshes the tabs.
        AppGlobals.setLoggedIn(true);
        BaseNetworkClient.init(new AppNetworkConfig(App.instance));
        AppManager.getInstance().finishActivity(AccountLoginActivity.class);
        AppManager.getInstance().finishActivity(RegisterActivity.class);
        AppManager.getInstance().finishActivity(ForgetPasswordActivity.class);
        refreshFragments();
        // Index 0 of tabButtons is the home button.
        tabButtons.get(0).setChecked(true);// 显示首页选中
        needVersionCheck = true;// 如果onResume的时候未登录，这里登录，需要onResume重新请求版本更新
    }
    
    @Override
    protected void initPresenter() {
        // Hides the mask and shows home directly as the first tab. selectedTabIndex already starts
        // at 0, so the listener does not need to run, and the version check then runs if logged
        // in.
        super.initPresenter();
        hideForegroundMask();
        showHomeFragment();
        checkAppVersion();
    }
    
    /**
     * 用户点击返回键时
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
    
    /**
     * 当activity横竖屏切换时回调
     *
     * @param newConfig 配置项
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the tab bar; landscape hides it, which only takes effect while the
        // learn tab is visible.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前为竖屏
            showTabBar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前为横屏
            hideTabBar();
        }
    }
    
    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView and drops the pending permission callback held
        // by PermissionHelper.
        EventBus.getDefault().unregister(this);
        PermissionHelper.getInstance().cancelCallback();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("MainActivity onResume");
        // Runs the deferred version check once and clears the flag.
        if (needVersionCheck) {
            checkAppVersion();
            needVersionCheck = false;
        }
    }
    
    // 当应用内存不足需要回收内存，app切换到后台，屏幕方向切换时触发此回调
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each existing fragment is stored under its own key, with learn under live_fragment_key
        // and category under course_fragment_key. initData reads the same keys back, so a key
        // changed in one place must change in the other.
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "home_fragment_key", homeFragment);
        }
        if (learnFragment != null) {
            getSupportFragmentManager().putFragment(outState, "live_fragment_key", learnFragment);
        }
        if (categoryFragment != null) {
            getSupportFragmentManager().putFragment(outState, "course_fragment_key", categoryFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, "mine_fragment_key", mineFragment);
        }
        super.onSaveInstanceState(outState);
    }
    
    /**
     * 会在activity获取焦点和失去焦点时分别回调。
     *
     * @param hasFocus 是否获取焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window gains focus, such as on return from another app, the clipboard is
        // checked for a shared program.
        if (hasFocus) {
            checkClipboard();
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLoadingProgress(DownProgressMessage event) {
        // Progress events only update the dialog that forced updates create; without it they are
        // dropped.
        if (progressDialog != null) {
            progressDialog.setProgress(event.getProgress());
        }
    }
    
    @Override
    protected void initView() {
        super.initView();
        tabButtons.add(binding.rbIndexHome);
        tabButtons.add(binding.rbIndexLearn);
        tabButtons.add(binding.rbIndexCategory);
        tabButtons.add(binding.rbIndexMine);
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // only during that span.
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void initEvent() {
        super.initEvent();
        // Each branch ignores a re-check of the current tab; learn and mine also require login,
        // and the index is updated only after the fragment is shown.
        binding.rgMainIndex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbIndexHome.getId()) {
                    if (selectedTabIndex == 0) {
                        return;
                    }
                    showHomeFragment();
                    selectedTabIndex = 0;
                } else if (checkedId == binding.rbIndexLearn.getId()) {
                    if (selectedTabIndex == 1) {
                        return;
                    }
                    // When logged out, checkLoginFor re-checks the previous tab, which re-enters
                    // this listener and returns at that tab's matching index test.
                    if (!checkLoginFor(1)) {
                        return;
                    }
                    showLearnFragment();
                    selectedTabIndex = 1;
                } else if (checkedId == binding.rbIndexCategory.getId()) {
                    if (selectedTabIndex == 2) {
                        return;
                    }
                    showCategoryFragment();
                    selectedTabIndex = 2;
                } else if (checkedId == binding.rbIndexMine.getId()) {
                    if (selectedTabIndex == 3) {
                        return;
                    }
                    if (!checkLoginFor(3)) {
                        return;
                    }
                    showMineFragment();
                    selectedTabIndex = 3;
                }
            }
        });
        // Measured on the first layout, while the tab bar is visible. The listener removes itself
        // so later layouts cannot overwrite the value once the bar is hidden.
        binding.flMainContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.flMainContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                containerHeight = binding.flMainContainer.getHeight();
            }
        });
    }
    
    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter();
    }
    
    /**
     * 切换Fragment
     *
     * @param fragment 目标Fragment
     */
    private void showFragment(Fragment fragment) {
        // 遍历所有已添加的Fragment，隐藏除了目标Fragment外的所有Fragment
        for (Fragment otherFragment : fragments) {
            // Each other tracked fragment gets its own hide transaction before the target is
            // shown. commitAllowingStateLoss lets a switch go through after state is saved, though
            // such a change can be lost if the activity is recreated.
            if (otherFragment != fragment) {
                getSupportFragmentManager().beginTransaction()
                        .hide(otherFragment)
                        .commitAllowingStateLoss();
            }
        }
        // 显示目标Fragment
        getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
    }
    
    @Override
    protected ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }
    
    private void addFragmentToList(Fragment fragment) {
        // Skips keys that had no saved fragment.
        if (fragment != null) {
            fragments.add(fragment);
        }
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After recreation the FragmentManager already holds the saved fragments. Restoring the
        // references and the list keeps addFragmentIfNeeded from adding them twice and lets
        // showFragment hide them.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "home_fragment_key");
            learnFragment = (LearnFragment) getSupportFragmentManager().getFragment(savedInstanceState, "live_fragment_key");
            categoryFragment = (CategoryFragment) getSupportFragmentManager().getFragment(savedInstanceState, "course_fragment_key");
            mineFragment = (MineFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mine_fragment_key");

            addFragmentToList(homeFragment);
            addFragmentToList(learnFragment);
            addFragmentToList(categoryFragment);
            addFragmentToList(mineFragment);
        }
    }
    
    /**
     * 启动下载服务
     *
     * @param apkUrl      下载地址
     * @param apkName     apk名称
     * @param forceUpdate 是否强制更新
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void startApkDownload(String apkUrl, String apkName, boolean forceUpdate) {
        // The service receives the download URL and file name in the version_url and version_name
        // extras.
        Intent intent = new Intent(MainActivity.this, ApkDownloadService.class)
                .putExtra("version_url", apkUrl)
                .putExtra("version_name", apkName);
        // 包含 Android 8.0 上的适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // 如果是强制更新的话，那么这里就弹出一个进度条弹框
        if (forceUpdate) {
            // Only forced updates get a progress dialog; outside taps and back are disabled on it,
            // and the same dialog object is reused on later calls.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(MainActivity.this);
            }
            // 设置样式
            progressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.grada_cricle_blue));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // 设置点击对话框外部是否可以取消
            progressDialog.setCanceledOnTouchOutside(false);
            // 设置是否可以按返回键取消
            progressDialog.setCancelable(false);
            // 设置提示信息
            progressDialog.setMessage(getResources().getString(R.string.down_loading));
            progressDialog.show();
        }
    }
    
    /**
     * 检查是否登录
     */
    private boolean checkLoginFor(int index) {
        // When logged out, starts the login screen and re-checks the previously selected tab so
        // the radio group does not show the gated tab. It then returns the login state.
        if (!AppGlobals.isLoggedIn()) {// 未登录
            AppManager.getInstance().startActivity(AccountLoginActivity.class);
            tabButtons.get(selectedTabIndex).setChecked(true);
        }
        return AppGlobals.isLoggedIn();
    }
    
    /**
     * 添加Fragment 不重复添加
     *
     * @param fragment 目标Fragment
     */
    private void addFragmentIfNeeded(Fragment fragment) {
        // The FragmentManager's isAdded check stops a second add, and the fragment is put in the
        // list in the same step.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_container, fragment)
                    .commitAllowingStateLoss();
            fragments.add(fragment);
        }
    }

    /**
     * 显示更新弹框
     *
     * @param downloadUrl 下载地址
     * @param apkName     apk名称
     * @param features    版本功能描述
     * @param forceUpdate 是否强制更新
     */
    private void showUpdateDialog(String downloadUrl, String apkName, String features, boolean forceUpdate) {
        // Any earlier update dialog is dismissed so that only one is shown.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        Dialogs dialogs = Dialogs.newInstance();
        dialogs.setLayoutRes(R.layout.dialog_app_version_update);
        dialogs.setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHelper helper, ADialogs dialog) {
                RecyclerView rvUpdateInfo = (RecyclerView) helper.getView(R.id.rv_update_info);
                TextView tvAppUpdate = (TextView) helper.getView(R.id.tv_app_update);
                ImageView ivDismiss = (ImageView) helper.getView(R.id.iv_dialog_dismiss);
                ArrayList<String> features1 = new ArrayList<>();
                // Each line of the remark becomes one row; for example "Fix A\nAdd B" gives two
                // rows. An empty remark leaves the list without an adapter.
                if (!TextUtils.isEmpty(features)) {
                    String[] split = features.split("\n");
                    Collections.addAll(features1, split);
                    rvUpdateInfo.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    rvUpdateInfo.setAdapter(new UpdateInfoAdapter(features1));
                }
                // A forced update hides the close icon, and setOutCancel(false) below keeps
                // outside taps from closing the dialog, which leaves the update button as its
                // remaining control.
                if (forceUpdate) {
                    ivDismiss.setVisibility(View.GONE);
                } else {
                    ivDismiss.setVisibility(View.VISIBLE);
                    ivDismiss.setOnClickListener(v -> {
                        dialog.dismiss();
                        dialog.onDestroy();
                    });
                }
                // Closes the dialog before asking for storage permission; the download starts only
                // after permission is granted.
                tvAppUpdate.setOnClickListener(v -> {
                    dialog.dismiss();
                    dialog.onDestroy();
                    // 申请外部存储读写权限
                    requestPermissionAndDownload(downloadUrl, apkName, forceUpdate);
                });
            }
        });
        dialogs.setOutCancel(false);
        dialogs.setDimAmount(0.5f);
        dialogs.setAnimDuration(300);
        updateDialog = dialogs;
        dialogs.show(getSupportFragmentManager());
    }
    
    /**
     * 申请外部存储读写权限——下载APK需要
     */
    private void requestPermissionAndDownload(String downloadUrl, String apkName, boolean forceUpdate) {
        // Read and write external storage are requested together with an explanation string; on
        // denial nothing happens, and the update dialog is already closed.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getResources().getString(R.string.permission_apk_down), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startApkDownload(downloadUrl, apkName, forceUpdate);
            }
            
            @Override
            public void onDenied() {
            
            }
        });
    }
}
