/*
 * Splash screen that gates the app on the user agreement and waits out a three-second countdown
 * before moving on. checkUserAgreement either starts the SDKs at once or shows a dialog. The
 * dialog's agree button posts message 11111 to SplashHandler, and the countdown's completion posts
 * 11112. SplashHandler keeps the agreed flag: it re-posts 11112 until 11111 has set that flag,
 * then opens either the info-completion page or the main page. onDestroy stops the timer and
 * clears the handler queue, so no pending message outlives the activity.
 */
package com.zalvator.jsnlpt;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHelper;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.utils.AppPreferences;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.databinding.ActivitySplashBinding;
import com.zalvator.jsnlpt.login.InfoCompleteActivity;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.PermissionHelper;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt excludes this activity from AndroidAutoSize screen adaptation.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding>
        implements Observer<Long>, CancelAdapt {

    /**
     * Debounce window for the agreement links, in milliseconds.
     */
    private static final long MILLIS = 1000L;    // 只允许一秒
    /**
     * Static, so the debounce is shared across every SplashActivity instance.
     */
    private static long lastClickTime;    // 上次点击的时间

    /**
     * Set in onSubscribe and cleared by disposeCountdown.
     */
    private Disposable countdownDisposable;    // 倒计时
    /**
     * Stays null if initView finished early because the activity was not the task root.
     */
    private SplashHandler handler;    // 自定义Handler，防止内存泄漏

    /**
     * A static class with a WeakReference means queued messages do not pin the activity. Once the
     * activity is collected, handleMessage drops the message.
     */
    private static class SplashHandler extends Handler {

        private final WeakReference<SplashActivity> activityRef;    // 弱引用
        /**
         * Seeded from the saved preference and set to true by message 11111. Message 11112 only
         * navigates once this is true.
         */
        private boolean agreed;    // 是否同意协议
        /**
         * Read once when the handler is built. A later change to the stored value is not seen.
         */
        private boolean mustSupplement; // 是否需要补录

        SplashHandler(SplashActivity activity) {
            activityRef = new WeakReference<>(activity);
            agreed = AppPreferences.getInstance().getBoolean("agree_user_agreement", false);
            mustSupplement = SpUtils.getInstance().getBoolean("must_supplementary", false);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // 11111 means the user tapped agree, and 11112 means the countdown ended.
            switch (msg.what) {
                case 11111:
                    agreed = true;
                    new AppInitializer(activity).start();
                    // The agreement is saved only after start returns. If start throws, the
                    // agreement is not saved.
                    AppPreferences.getInstance().putBoolean("agree_user_agreement", true);
                    // Drops any other queued agreement messages, so they cannot start the SDKs
                    // again.
                    removeMessages(11111);
                    break;
                case 11112:
                    if (agreed) {
                        Intent intent;
                        //补录信息的入口
                        if (AppGlobals.isLoggedIn() && mustSupplement) {
                            intent = new Intent(activity, InfoCompleteActivity.class);
                        } else {
                            intent = new Intent(activity, MainActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        // Finishing removes the splash from the back stack.
                        activity.finish();
                    } else {
                        // 还没同意用户协议，则再发送一次
                        sendEmptyMessage(11112);
                    }
                    break;
            }
        }
    }

    /**
     * 打开用户协议或隐私政策
     */
    private void openAgreementPage(int which) {
        // Example: an accepted tap at 5000 ms blocks one at 5600 ms, because 600 < 1000. A tap at
        // 6100 ms passes, because lastClickTime only moves on an accepted tap.
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < MILLIS) {
            return;
        }
        lastClickTime = curTime;
        String url;
        // Index 0 (the privacy policy) opens the privacy page and 1 (the user agreement) the rules
        // page. Any other value opens nothing.
        switch (which) {
            case 0:
                url = "https://mobile.portal.example/#/privacy";
                break;
            case 1:
                url = "https://mobile.portal.example/#/rules";
                break;
            default:
                return;
        }
        WebViewActivity.openUrl(this, url);
    }

    /**
     * 检查用户协议
     */
    private void checkUserAgreement() {
        // When the preference is already set, the handler's agreed flag is already true, and the
        // SDKs are started right away.
        if (!AppPreferences.getInstance().getBoolean("agree_user_agreement", false)) {
            Dialogs dialogs = Dialogs.newInstance();
            dialogs.setLayoutRes(R.layout.dialog_user_agreement);
            dialogs.setConvertListener(new ADialogsConvertListener() {
                @Override
                protected void convert(DialogHelper h, final ADialogs dialog) {
                    TextView content = (TextView) h.getView(R.id.message_dialog_user_agreement);
                    // The array's order must match openAgreementPage's switch: privacy policy
                    // first, user agreement second.
                    String[] agreements = new String[]{
                            getResources().getString(R.string.privacy_policy),
                            getResources().getString(R.string.user_agreement)};
                    String hint = getResources().getString(R.string.agree_hint);
                    content.setText(
                            UiHelper.createClickableText(hint, agreements,
                                    getResources().getColor(R.color.colorPrimary),
                                    which -> openAgreementPage(which)));
                    // LinkMovementMethod lets the clickable spans in the hint receive taps.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight hides the colour flash on a tapped span.
                    content.setHighlightColor(getResources().
                            getColor(android.R.color.transparent));
                    Button tv_not_agree = (Button) h.getView(R.id.refuse_dialog_user_agreement);
                    Button tv_agree = (Button) h.getView(R.id.confirm_dialog_user_agreement);
                    // Refusing closes the dialog and exits the whole app.
                    tv_not_agree.setOnClickListener(v -> {
                        dialog.dismiss();
                        dialog.onDestroy();
                        // 不同意退出程序
                        AppManager.getInstance().exitApp();
                    });
                    // Agreeing goes through the handler, so the SDK start and the saved flag
                    // happen in handleMessage on the main thread.
                    tv_agree.setOnClickListener(v -> {
                        dialog.dismiss();
                        dialog.onDestroy();
                        // 同意则发送消息
                        handler.sendEmptyMessage(11111);
                    });
                }
            });
            dialogs.setWidth(300);
            dialogs.setOutCancel(false);
            dialogs.show(getSupportFragmentManager());
        } else {
            // 已同意则直接初始化
            new AppInitializer(this).start();
        }
    }

    @Override
    protected void preInit() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // A splash opened on top of an existing task finishes at once, so no handler, dialog or
        // countdown is set up.
        if (!isTaskRoot()) {
            Logger.t("SplashActivity").d("不是根Activity");
            finish();
            return;
        }
        // The handler must exist before the dialog's agree button or the countdown can post to it.
        handler = new SplashHandler(this);
        checkUserAgreement();
        startCountdown();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // interval emits its first value after one second, and take(3) completes after the third,
        // about three seconds in. The timer runs on the io scheduler, and results come back on the
        // main thread, so onComplete posts to the handler from the UI thread.
        Observable.interval(1L, TimeUnit.SECONDS).map(this::countdownValue)
                .take(3L).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    /**
     * 结束倒计时
     */
    private void disposeCountdown() {
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            // Disposing before the third tick keeps onComplete from firing on a destroyed
            // activity.
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeCountdown();
        // Drops any pending permission callback that could still reach this activity.
        PermissionHelper.getInstance().cancelCallback();
        if (null != handler) {
            // 移除所有消息和回调
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

//--------------------倒计时3秒--------------------

    @Override
    public void onSubscribe(Disposable d) {
        countdownDisposable = d;
    }

    @Override
    public void onNext(Long aLong) {

    }

    @Override
    public void onError(Throwable e) {
        // An error in the timer still advances the splash, the same as completion.
        handler.sendEmptyMessage(11112);
    }

    @Override
    public void onComplete() {
        handler.sendEmptyMessage(11112);
    }

    // 2、1、0
    public Long countdownValue(Long time) throws Exception {
        // time is the interval's index from 0, so 0, 1 and 2 give 3 - 1 = 2, 3 - 2 = 1 and 3 - 3 =
        // 0.
        return 3L - (time + 1);
    }
}
