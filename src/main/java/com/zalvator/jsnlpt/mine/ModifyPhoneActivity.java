/*
 * Lets the user replace their phone number: the new number and a six-character code are checked
 * locally, and a code can be sent only after a slider check in a dialog. The flow runs from
 * requestCode to showSlideDialog. A SlideSuccessMessage arriving over EventBus then triggers
 * slideSuccess, which asks the presenter to send the code, and onPasswordChanged starts the resend
 * countdown. Submitting hands the number and code to the presenter, and showPasswordMessage stores
 * the result and closes the screen. initPresenter reads originalPhone, so it relies on initView
 * having run first.
 */
package com.zalvator.jsnlpt.mine;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.storage.CacheUtils;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.ModifyUserInfoMessage;
import com.zalvator.jsnlpt.bean.SlideSuccessMessage;
import com.zalvator.jsnlpt.databinding.ActivityModifyPhoneBinding;
import com.zalvator.jsnlpt.mine.contract.PasswordView;
import com.zalvator.jsnlpt.mine.presenter.VerifyPresenter;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.EncryptUtils;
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

public class ModifyPhoneActivity extends BaseMvpActivity<ActivityModifyPhoneBinding, VerifyPresenter> implements PasswordView {
    /**
     * Number passed in by the launching intent; null or empty hides the current-number line, and
     * submit rejects it as the new number.
     */
    private String originalPhone;
    private CodeCountDownTimer codeTimer;
    /**
     * Dialog that hosts the slider check; set by showSlideDialog, dismissed on success and in
     * onDestroy.
     */
    private WebViewDialog loadingDialog;
@Override
    protected void initView() {
    super.initView();
    // Read here because initPresenter uses it to fill or hide the current-number line.
    this.originalPhone = getIntent().getStringExtra("phone_num");

}

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both listeners clear a stale error as soon as the field changes, then re-evaluate
        // whether commit may be pressed.
        binding.phone.setOnPhoneChangeListener(new CustomPhoneView.OnPhoneChangeListener() {
            @Override
            public void onPhoneChanged() {
                if(!TextUtils.isEmpty(binding.phoneError.getText())){
                    binding.phoneError.setText("");
                }
                updateCommitButton();
            }
        });
        binding.code.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if(!TextUtils.isEmpty(binding.codeError.getText())){
                    binding.codeError.setText("");
                }
                updateCommitButton();
            }
        });
        binding.btnGetCode.setOnClickListener(v->{
            requestCode();
        });

        binding.commit.setOnClickListener(v->{
            submit();
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder cellBuilder = new ItemCell.Builder(this);
        cellBuilder.setLeftIconRes(R.drawable.icon_back_whitebg);
        cellBuilder.build();
        ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar)).statusBarColor(R.color.title_background).statusBarDarkFont(true).init();
        binding.title.setText(R.string.modify_phone_title);
        binding.notice.setText(R.string.modify_phone_notice);
        if(TextUtils.isEmpty(originalPhone)){
            binding.currentPhone.setVisibility(View.GONE);
        } else{
            binding.currentPhone.setVisibility(View.VISIBLE);
            binding.currentPhone.setText(getString(R.string.current_phone_title, originalPhone));
        }
        // 60000 ms total with 1000 ms ticks gives a 60-second countdown on the get-code button; it
        // is built here but started only in onPasswordChanged.
        codeTimer = new CodeCountDownTimer(this, 60000, 1000, binding.btnGetCode);
        // Without this registration slideSuccess is never called; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected ActivityModifyPhoneBinding createBinding() {
        return ActivityModifyPhoneBinding.inflate(getLayoutInflater());
    }
    @Override
    protected VerifyPresenter createPresenter() {
        return new VerifyPresenter();
    }
    private void submit(){
        // The checks do not return early, so both error lines can show at once; focusView ends on
        // the last failing field, so a bad number plus a bad code focuses the code field.
        boolean cancel = false;
        View focusView = null;
        binding.phoneError.setText("");
        binding.codeError.setText("");

        String phone = binding.phone.getText();
        String code = binding.code.getText();
        if (!isPhoneValid()) {
            binding.phoneError.setText(getString(R.string.error_invalid_phone));
            focusView = binding.phone;
            cancel = true;
        }

        // The new number must differ from the current one
        if(phone.equals(originalPhone)){
            binding.phoneError.setText(getString(R.string.error_modify_phone));
            focusView = binding.phone;
            cancel = true;
        }

        if (!isCodeValid()) {
            binding.codeError.setText(getString(R.string.error_invalid_code));
            focusView = binding.code;
            cancel = true;
        }

        if (cancel) {
            // Focus the last form field with an error.
            focusView.requestFocus();
        } else {
            submitChange(phone, code);
        }
    }
    private void updateCommitButton(){
        // Mirrors the length checks used on submit but not the same-number rule, so
        // submit must still check that.
        if(isPhoneValid() && isCodeValid()){
            binding.commit.setEnabled(true);
            // Full opacity when enabled, half opacity when disabled, so the state is visible.
            binding.commit.setAlpha(1);
        } else{
            binding.commit.setEnabled(false);
            binding.commit.setAlpha((float) 0.5);
        }
    }
    /**
     * Only the number is checked, since no code is needed yet; a failure is shown both as a toast
     * and inline.
     */
    private void requestCode(){
        boolean cancel = false;
        View focusView = null;
        binding.phoneError.setText("");
        binding.codeError.setText("");

        if (!isPhoneValid()) {
            focusView = binding.phone;
            cancel = true;
            ToastUtil.show(getString(R.string.error_invalid_phone));
            binding.phoneError.setText(getString(R.string.error_invalid_phone));
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The slider verification must pass before a code is sent.
            showSlideDialog();
        }
    }
    private boolean isCodeValid() {
        // Only the length is tested, so any six characters pass and five or seven fail.
        return !TextUtils.isEmpty(binding.code.getText()) && binding.code.getText().length()==6;
    }

    private boolean isPhoneValid() {
        String phone = binding.phone.getText();
        // An 11-character value beginning with '1' passes; ten characters, or a first character
        // other than '1', fails; the characters are not checked to be digits.
        return !TextUtils.isEmpty(phone) && phone.length()==11 && phone.startsWith("1");
    }
    /**
     * True between onResume and onPause; slideSuccess uses it to ignore events while another
     * screen is in front.
     */
    private boolean isResumed;
    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }
    // Only the screen in the foreground reacts to a passed slider verification.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void slideSuccess(SlideSuccessMessage message){
    if(!isResumed){
        return;
    }
    // The slider dialog is closed first; the number is read from the field now, at send time, not
    // when the dialog opened.
    if(loadingDialog!=null){
        loadingDialog.dismiss();
    }
        String sessionId = message.getSessionId();
        String sig = message.getSig();
        String token = message.getToken();
        getPresenter().sendVerifyCode(binding.phone.getText(), sessionId, sig,
            token);
}
    private void showSlideDialog(){
        // Each request builds a new dialog and replaces the reference to the old one.
        loadingDialog = new WebViewDialog(this);
        loadingDialog.show();
}

    @Override
    public void onPasswordChanged() {
        if (codeTimer != null) {
            codeTimer.start();
        }
    }
    @Override
    public void showPasswordError(ApiException e){
        ToastUtil.show(e.message);
    }
    private void submitChange(String phone, String code){
        // The outcome comes back through the view callbacks, not as a return value.
        getPresenter().checkCaptcha(phone, code);
    }
    @Override
    public void showPasswordMessage(String phone){
        // The new number is stored Base64-encoded under the login account key, then broadcast so
        // other screens can update before this one closes.
        CacheUtils.getInstance().putString("login_account", EncryptUtils.base64Encode(phone));
        EventBus.getDefault().post(new ModifyUserInfoMessage(6, phone));
        finish();
}
    @Override
    public void showPasswordUpdateError(ApiException e){
        ToastUtil.show(e.message);
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog here keeps its window from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        // Unregistering stops further slider events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        KeyboardUtils.hideSoftInput(ModifyPhoneActivity.this);
    }
}
