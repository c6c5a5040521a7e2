/*
 * SMS-code login screen: the get-code button validates the phone and opens a WebViewDialog slider
 * check. A SlideSuccessMessage from EventBus, handled only while this page is visible, closes the
 * dialog and asks SmsLoginPresenter to send the code with the check's session id, sig and token.
 * onCodeSent starts a 60-second countdown on the button. The login button is enabled only while
 * phone and code are both valid, and a tap re-validates and calls loginBySms. Success stores the
 * token, user id and encoded phone and re-initialises the network client, then either opens
 * InfoCompleteActivity or posts LoginSuccessMessage before finishing the host activity.
 */
package com.zalvator.jsnlpt.login.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.storage.CacheUtils;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.api.AppNetworkConfig;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.SlideSuccessMessage;
import com.zalvator.jsnlpt.databinding.FragmentCodeLoginBinding;
import com.zalvator.jsnlpt.login.InfoCompleteActivity;
import com.zalvator.jsnlpt.login.RegisterActivity;
import com.zalvator.jsnlpt.login.contract.SmsLoginView;
import com.zalvator.jsnlpt.login.presenter.SmsLoginPresenter;
import com.zalvator.jsnlpt.mine.WebViewDialog;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.widget.CodeCountDownTimer;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;
import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.exception.ApiException;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.storage.SpUtils;
import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeLoginFragment extends BaseMvpFragment<FragmentCodeLoginBinding, SmsLoginPresenter>
        implements SmsLoginView {

    /**
     * Captured in attemptLogin and cached on success as the remembered login account.
     */
    private String phone;

    /**
     * Created in initViews; the null checks in onCodeSent and onDestroy cover calls made before
     * that.
     */
    private CodeCountDownTimer codeCountDown;
    /**
     * Holds the most recently opened slider dialog so slideSuccess or onDestroy can dismiss it;
     * each valid get-code tap creates a new one.
     */
    private WebViewDialog captchaDialog;

    /**
     * Set by onResume, onPause and onHiddenChanged, and read by slideSuccess.
     */
    private boolean visible;
    /**
     * Stays false unless a login response carries an extend block, and is never reset here.
     */
    private boolean mustSupplementary;

    @Override
    protected SmsLoginPresenter createPresenter() {
        return new SmsLoginPresenter();
    }

    @Override
    protected FragmentCodeLoginBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCodeLoginBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Editing a field clears only its own error and re-evaluates the login button.
        binding.phone.setOnPhoneChangeListener(new CustomPhoneView.OnPhoneChangeListener() {
            @Override
            public void onPhoneChanged() {
                if (!TextUtils.isEmpty(binding.phoneError.getText())) {
                    binding.phoneError.setText("");
                }
                updateLoginButtonState();
            }
        });
        binding.code.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.codeError.getText())) {
                    binding.codeError.setText("");
                }
                updateLoginButtonState();
            }
        });
        // The tap only validates and opens the slider check; the SMS request itself waits for
        // slideSuccess.
        binding.btnGetCode.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                requestCode();
            }
        });
        binding.login.setOnClickListener(v -> attemptLogin());
        binding.register.setOnClickListener(v -> openRegisterPage());
    }

    @Override
    protected void initViews() {
        // 60000 ms total with 1000 ms ticks, bound to the get-code button; it is started only from
        // onCodeSent.
        codeCountDown = new CodeCountDownTimer(activity, 60000L, 1000L, binding.btnGetCode);

        // Paired with the unregister in onDestroy; slideSuccess is the subscriber this enables.
        EventBus.getDefault().register(this);
    }

    private void updateLoginButtonState() {
        // Both must pass for the button to be enabled at full opacity; otherwise it is disabled at
        // alpha 0.5.
        if (isPhoneValid() && isCodeValid()) {
            binding.login.setEnabled(true);
            binding.login.setAlpha(1f);
        } else {
            binding.login.setEnabled(false);
            binding.login.setAlpha(0.5f);
        }
    }

    /**
     * An invalid phone is reported both as a toast and inline, focus moves to the phone field, and
     * no dialog opens.
     */
    private void requestCode() {
        binding.phoneError.setText("");
        binding.codeError.setText("");
        if (!isPhoneValid()) {
            binding.phone.requestFocus();
            ToastUtil.show(getString(R.string.error_phone));
            binding.phoneError.setText(getString(R.string.error_phone));
        } else {
            showCaptchaDialog();
        }
    }

    private boolean isCodeValid() {
        return StringUtils.isValidCode(binding.code.getText());
    }

    private boolean isPhoneValid() {
        return StringUtils.isValidPhone(binding.phone.getText());
    }

    private void openRegisterPage() {
        startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * Both checks run, so both errors can show together; focus lands on the last failing field,
     * the code when both fail.
     */
    private void attemptLogin() {
        binding.phoneError.setText("");
        binding.codeError.setText("");
        phone = binding.phone.getText();
        String code = binding.code.getText();
        boolean cancel = false;
        View focusView = null;

        if (!isPhoneValid()) {
            binding.phoneError.setText(getString(R.string.error_phone));
            focusView = binding.phone;
            cancel = true;
        }

        if (!isCodeValid()) {
            binding.codeError.setText(getString(R.string.error_invalid_code));
            focusView = binding.code;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The code is passed as typed, without encoding.
            requestLogin(phone, code);
        }
    }

    private void requestLogin(String phone, String code) {
        getPresenter().loginBySms(phone, code);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Session state is written before the network client is re-initialised and before routing.
        AppGlobals.setLoggedIn(true);
        AppGlobals.setUserId(loginBean.getData().getId());
        SpUtils.getInstance().put("token", loginBean.getToken());
        SpUtils.getInstance().put("user_id", loginBean.getData().getId());

        // Same cache key and encoding as the password login, so the phone becomes the remembered
        // account.
        CacheUtils.getInstance().put("login_account", EncryptUtils.base64Encode(phone));

        BaseNetworkClient.init(new AppNetworkConfig(App.instance));

        if (loginBean.getData() != null && loginBean.getData().getExtend() != null) {
            mustSupplementary = loginBean.getData().getExtend().getIsMustSupplementary();
        }

        // When true, a "must_supplementary" flag is persisted and InfoCompleteActivity opens
        // instead of posting LoginSuccessMessage; the host activity is finished either way.
        if (mustSupplementary) {
            SpUtils.getInstance().put("must_supplementary", true);
            Intent intent = new Intent(activity, InfoCompleteActivity.class);
            activity.startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginSuccessMessage());
        }
        activity.finish();
    }

    @Override
    public void onLoginFailure(ApiException e) {
        ToastUtil.show(e.message);
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only after the presenter reports the code sent, so a failed request
        // leaves the button without a countdown.
        if (codeCountDown != null) {
            codeCountDown.start();
        }
    }

    @Override
    public void onCodeFailure(ApiException e) {
        // Only shows the message; no countdown is started.
        ToastUtil.show(e.message);
    }

    private void showCaptchaDialog() {
        captchaDialog = new WebViewDialog(activity);
        captchaDialog.show();
    }

    @Override
    public void onDestroy() {
        // The dialog and countdown are released and EventBus delivery stopped before
        // super.onDestroy.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        if (codeCountDown != null) {
            codeCountDown.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden true gives visible false, so a page hidden by fragment transactions ignores slide
        // events.
        visible = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so a backgrounded page does not send a code.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    // Only the page currently shown reacts to a finished slider check
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideSuccess(SlideSuccessMessage message) {
        // Without this check, every registered instance would send a code for the same slide.
        if (!visible) {
            return;
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        // The phone is read from the field when the event arrives, not the value checked in
        // requestCode, so an edit made while the dialog was open is what gets sent.
        getPresenter().sendCode(binding.phone.getText(), message.getSessionId(),
                message.getSig(), message.getToken());
    }
}
