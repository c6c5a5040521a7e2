/*
 * Registers a new account with a phone number, an SMS code and a password, then opens
 * InfoCompleteActivity to finish the profile. Getting a code takes two steps: requestCode checks
 * the phone and shows a WebViewDialog, and the code is sent only when a SlideSuccessMessage
 * arrives over EventBus. After that, onCodeSent starts a countdown on the code button. Each
 * field's change listener clears that field's error and recalculates the register button, and
 * submit validates the fields again before calling the presenter. The success callback stores the
 * session values and replaces the login screens with the profile screen.
 */
package com.zalvator.jsnlpt.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.navigation.builder.NavigationBarBuilder;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.storage.CacheUtils;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.api.AppNetworkConfig;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.bean.SlideSuccessMessage;
import com.zalvator.jsnlpt.databinding.ActivityRegisterBinding;
import com.zalvator.jsnlpt.login.contract.ResetPasswordView;
import com.zalvator.jsnlpt.login.presenter.ResetPasswordPresenter;
import com.zalvator.jsnlpt.mine.WebViewDialog;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.zalvator.jsnlpt.widget.CodeCountDownTimer;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseMvpActivity<ActivityRegisterBinding, ResetPasswordPresenter>
        implements ResetPasswordView {


    /**
     * Created in initPresenter for 60000 ms with 1000 ms ticks on btnGetCode, and started only
     * after the server confirms that the code was sent.
     */
    private CodeCountDownTimer codeTimer;
    private WebViewDialog loadingDialog;
    /**
     * Kept from submit so that onResetSuccess can store the account after the request returns.
     */
    private String phoneNumber;
    private String passwordText;
    /**
     * True between onResume and onPause; slideSuccess ignores events while it is false.
     */
    private boolean resumed;

    @Override
    protected ActivityRegisterBinding createBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Each of the three listeners clears only its own field's error, and only when one is
        // shown, then recomputes the button.
        binding.phone.setOnPhoneChangeListener(new CustomPhoneView.OnPhoneChangeListener() {
            @Override
            public void onPhoneChanged() {
                if (!TextUtils.isEmpty(binding.phoneError.getText())) {
                    binding.phoneError.setText("");
                }

                updateRegisterButton();
            }
        });

        binding.code.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.codeError.getText())) {
                    binding.codeError.setText("");
                }

                updateRegisterButton();
            }
        });

        binding.password.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.pswError.getText())) {
                    binding.pswError.setText("");
                }

                updateRegisterButton();
            }
        });

        binding.btnGetCode.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                requestCode();
            }
        });

        binding.register.setOnClickListener(v -> submit());

        binding.login.setOnClickListener(v -> goToLogin());
    }

    /**
     * 代理到presenter
     */
    private void submit() {
        // 清空错误显示
        binding.phoneError.setText("");
        binding.codeError.setText("");
        binding.pswError.setText("");

        // The agreement check comes first, so no field errors are shown while the box is
        // unchecked.
        if (!binding.cbUserAgreement.isChecked()) {
            ToastUtil.show(getResources().getString(R.string.notice_agree_user_agreement));
            return;
        }

        // 触发校验
        phoneNumber = binding.phone.getText().trim();
        // All three checks run so that every invalid field shows its error. Focus ends on the last
        // invalid one in the order phone, code, password; for example, a bad phone and a bad
        // password put focus on the password.
        boolean cancel = false;
        View focusView = null;

        String code = binding.code.getText().trim();

        passwordText = binding.password.getText().trim();
        if (!isPhoneValid()) {
            binding.phoneError.setText(getString(R.string.error_invalid_phone));
            focusView = binding.phone;
            cancel = true;
        }
        if (!isCodeValid()) {
            binding.codeError.setText(getString(R.string.error_invalid_code));
            focusView = binding.code;
            cancel = true;
        }
        if (!isPasswordValid()) {
            binding.pswError.setText(getString(R.string.error_invalid_password));
            focusView = binding.password;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The password is trimmed and Base64-encoded before the presenter's resetPassword
            // call, while the phone and code are sent as trimmed text.
            register(phoneNumber, EncryptUtils.base64Encode(passwordText), code);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        NavigationBarBuilder navigationBar = new NavigationBarBuilder(this);
        navigationBar.setBackgroundColor(-1);
        navigationBar.setLeftIcon(R.drawable.ic_back);
        navigationBar.setLeftIconPadding(UiHelper.dpToPx(12.0F));
        navigationBar.build();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.base_title_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The two clickable spans are built from the user agreement and privacy strings in this
        // order, and a span's index is what reaches openAgreement.
        binding.noticeUserAgreement.setText(UiHelper.createClickableText(
                getResources().getString(R.string.notice_agree_user_agreement_), new String[]{
                        getResources().getString(R.string.user_agreement),
                        getResources().getString(R.string.privacy_agreement)
                },
                getResources().getColor(R.color.color5271),
                this::openAgreement));

        binding.noticeUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.noticeUserAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));

        codeTimer = new CodeCountDownTimer(this, 60000, 1000, binding.btnGetCode);

        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread after slide verification. The resumed check keeps a paused instance
     * from sending a code, since the bus delivers to every registered subscriber. The phone is
     * read from the field again here rather than from phoneNumber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideSuccess(SlideSuccessMessage message) {
        if (!resumed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        getPresenter().sendCode(binding.phone.getText(), message.getSessionId(), message.getSig(), message.getToken());
    }

    /**
     * Closes AccountLoginActivity through AppManager, removes it from AppManager's tracking and
     * finishes this screen.
     */
    private void goToLogin() {
        AppManager.getInstance().finishActivity(AccountLoginActivity.class);
        AppManager.getInstance().removeActivity(AccountLoginActivity.class);
        finish();
    }

    /**
     * 更新注册按钮状态
     */
    private void updateRegisterButton() {
        // Enabled only when all three fields pass the same checks that submit uses, and dimmed to
        // half opacity otherwise.
        if (isPhoneValid() && isCodeValid() && isPasswordValid()) {
            binding.register.setEnabled(true);
            binding.register.setAlpha(1);
        } else {
            binding.register.setEnabled(false);
            binding.register.setAlpha(0.5f);
        }
    }

    private boolean isPhoneValid() {
        return StringUtils.isValidPhone(binding.phone.getText());
    }

    private boolean isCodeValid() {
        return StringUtils.isValidCode(binding.code.getText());
    }


    private boolean isPasswordValid() {
        return StringUtils.isValidPassword(binding.password.getText());
    }

    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;
    }

    /**
     * Clears the phone and code errors. An invalid phone is reported by a toast and inline text,
     * and no dialog is shown.
     */
    private void requestCode() {
        binding.phoneError.setText("");
        binding.codeError.setText("");

        if (!isPhoneValid()) {
            binding.phone.requestFocus();
            ToastUtil.show(getString(R.string.error_invalid_phone));
            binding.phoneError.setText(getString(R.string.error_invalid_phone));
        } else {
            showSlideVerify();
        }
    }

    private void showSlideVerify() {
        loadingDialog = new WebViewDialog(this);
        loadingDialog.show();
    }

    /**
     * 注册
     */
    private void register(String account, String newPassword, String vcCode) {
        getPresenter().resetPassword(account, newPassword, vcCode);
    }

    /**
     * Stores the token and user id, caches the Base64-encoded account, and sets must_supplementary
     * to true, which InfoCompleteActivity clears after a successful save. The network client is
     * re-initialised after the token is written; then AccountLoginActivity and this screen finish
     * and the profile screen opens.
     */
    @Override
    public void onResetSuccess(LoginBean bean) {
        SpUtils.getInstance().put("token", bean.getToken());
        SpUtils.getInstance().put("user_id", bean.getData().getId());
        AppGlobals.setUserId(bean.getData().getId());
        CacheUtils.getInstance().put("login_account", EncryptUtils.base64Encode(phoneNumber));
        SpUtils.getInstance().put("must_supplementary", true);
        BaseNetworkClient.init(new AppNetworkConfig(App.instance));

        AppManager.getInstance().finishActivity(AccountLoginActivity.class);
        finish();
        startActivity(new Intent(this, InfoCompleteActivity.class));
    }

    @Override
    public void onResetFailure(ApiException exception) {
        ToastUtil.show(exception.message);
    }

    /**
     * The countdown starts only on a confirmed send, so a failed send does not start it.
     */
    @Override
    public void onCodeSent() {
        if (codeTimer != null) {
            codeTimer.start();
        }
    }

    @Override
    public void onCodeFailure(ApiException exception) {
        ToastUtil.show(exception.message);
    }

    /**
     * Index 0 opens the rules page and 1 the privacy page, matching the span order set in
     * initPresenter; any other index does nothing.
     */
    public void openAgreement(int index) {
        String url;
        if (0 == index) {
            url = "https://mobile.training-portal.example/#/rules";
        } else if (1 == index) {
            url = "https://mobile.training-portal.example/#/privacy";
        } else {
            return;
        }
        WebViewActivity.openUrl(this, url);
    }

    /**
     * Dismisses the slide dialog and cancels the countdown before unregistering from EventBus, so
     * the timer is stopped and this instance receives no further bus events once destroyed.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (codeTimer != null) {
            codeTimer.cancel();
        }

        EventBus.getDefault().unregister(this);

        super.onDestroy();

        KeyboardUtils.fixSoftInputLeak(this);
    }
}
