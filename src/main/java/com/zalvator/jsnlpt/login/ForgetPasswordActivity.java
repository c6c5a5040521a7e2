/*
 * Password reset screen: the user enters a phone number, a verification code and a new password,
 * then submits them to RegisterPresenter. Getting a code first needs a valid phone and a passed
 * check shown in a WebViewDialog. That check's success arrives as a SlideSuccessMessage on
 * EventBus, which triggers the code request, and onCodeSent then starts the resend countdown.
 * Field listeners clear each field's error and refresh the submit button, which is enabled only
 * when all three fields pass validation. On success the stored phone and password are posted as a
 * ResetPasswordMessage and the screen closes.
 */
package com.zalvator.jsnlpt.login;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.ResetPasswordMessage;
import com.zalvator.jsnlpt.bean.SlideSuccessMessage;
import com.zalvator.jsnlpt.databinding.ActivityForgetPasswordBinding;
import com.zalvator.jsnlpt.login.contract.RegisterView;
import com.zalvator.jsnlpt.login.presenter.RegisterPresenter;
import com.zalvator.jsnlpt.mine.WebViewDialog;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.widget.CodeCountDownTimer;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordActivity extends BaseMvpActivity<ActivityForgetPasswordBinding, RegisterPresenter> implements RegisterView {

    private CodeCountDownTimer countDownTimer;
    /**
     * Holds the trimmed phone saved by submit, which onRegisterSuccess reuses.
     */
    private String phone;
    private WebViewDialog loadingDialog;
    private String password;
    /**
     * True only between onResume and onPause, so slide results are acted on only while the screen
     * is in front.
     */
    private boolean resumed;

    private void submit() {
        binding.phoneError.setText("");
        binding.codeError.setText("");
        binding.pswError.setText("");
        phone = binding.phone.getText().trim();
        String code = binding.code.getText().trim();
        password = binding.password.getText().trim();
        View view = null;
        boolean invalid = false;
        // All three checks run so every error shows at once; view ends on the last failing field,
        // so with a bad phone and a bad password the password field gets focus.
        if (!isPhoneValid()) {
            binding.phoneError.setText(getString(R.string.phone_invalid));
            view = binding.phone;
            invalid = true;
        }
        if (!isCodeValid()) {
            binding.codeError.setText(getString(R.string.code_hint));
            view = binding.code;
            invalid = true;
        }
        if (!isPasswordValid()) {
            binding.pswError.setText(getString(R.string.password_hint));
            view = binding.password;
            invalid = true;
        }
        if (invalid) {
            // view is non-null here because invalid is only set together with it.
            view.requestFocus();
        } else {
            // The password is sent Base64-encoded, while the code is sent trimmed as typed.
            sendResetRequest(phone, EncryptUtils.base64Encode(password), code);
        }
    }

    private void updateLoginButton() {
        // The button is enabled at full opacity only when all three fields pass; otherwise it is
        // disabled and dimmed to half.
        if (isPhoneValid() && isCodeValid() && isPasswordValid()) {
            binding.login.setEnabled(true);
            binding.login.setAlpha(1f);
        } else {
            binding.login.setEnabled(false);
            binding.login.setAlpha(0.5f);
        }
    }

    private void onGetCodeClick() {
        binding.phoneError.setText("");
        binding.codeError.setText("");
        if (!isPhoneValid()) {
            binding.phone.requestFocus();
            ToastUtil.show(getString(R.string.phone_invalid));
            binding.phoneError.setText(getString(R.string.phone_invalid));
        } else {
            // The code is requested only after the check reports success through slideSuccess.
            showSlideDialog();
        }
    }

    private boolean isCodeValid() {
        return StringUtils.isValidCode(binding.code.getText());
    }

    private boolean isPhoneValid() {
        return StringUtils.isValidPhone(binding.phone.getText());
    }

    private boolean isPasswordValid() {
        return StringUtils.isValidPassword(binding.password.getText());
    }

    private void showSlideDialog() {
        loadingDialog = new WebViewDialog(this);
        loadingDialog.show();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.phone.setOnPhoneChangeListener(new CustomPhoneView.OnPhoneChangeListener() {
            @Override
            public void onPhoneChanged() {
                if (!TextUtils.isEmpty(binding.phoneError.getText())) {
                    binding.phoneError.setText("");
                }
                updateLoginButton();
            }
        });
        binding.code.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.codeError.getText())) {
                    binding.codeError.setText("");
                }
                updateLoginButton();
            }
        });
        binding.password.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.pswError.getText())) {
                    binding.pswError.setText("");
                }
                updateLoginButton();
            }
        });
        binding.btnGetCode.setOnClickListener(view -> {
            onGetCodeClick();
        });
        binding.login.setOnClickListener(view -> {
            submit();
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(2131231043);
        builder.build();

        ImmersionBar.with(this)
                .titleBar(findViewById(2131296504))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Built for 60000 ms with a 1000 ms interval, which is sixty one-second ticks, on the
        // get-code button; it starts only in onCodeSent.
        countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L, binding.btnGetCode);

        // Registering here lets slideSuccess receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The timer and the dialog are torn down before unregistering and before super, so neither
        // outlives the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected ActivityForgetPasswordBinding createBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideSuccess(SlideSuccessMessage message) {
        // A result that arrives while paused is dropped, not queued.
        if (!resumed) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The phone is read from the field again here and sent with the session id, sig and token
        // from the check.
        getPresenter().sendCode(binding.phone.getText(), message.getSessionId(), message.getSig(), message.getToken());
    }

    @Override
    public void onRegisterFailure(ApiException exception) {
        ToastUtil.show(exception.message);
    }

    @Override
    public void onCodeFailure(ApiException exception) {
        ToastUtil.show(exception.message);
    }

    private void sendResetRequest(String phone, String password, String code) {
        getPresenter().register(phone, password, code);
    }

    @Override
    public void onRegisterSuccess(String phone, String password) {
        ToastUtil.show("密码设置成功");
        // Posts the fields saved by submit, the trimmed phone and the plain password, rather than
        // the callback's arguments.
        EventBus.getDefault().post(new ResetPasswordMessage(this.phone, this.password));
        finish();
    }

    @Override
    public void onCodeSent() {
        // The null check covers a callback that arrives before initPresenter has built the timer.
        if (countDownTimer != null) countDownTimer.start();
    }

}
