/*
 * Password login screen: it restores the last remembered account from cache, keeps the login
 * button enabled only while both inputs pass validation, and on tap re-validates, then hands the
 * account and an encoded password to PasswordLoginPresenter. The presenter reports back through
 * onLoginSuccess or onLoginFailure. Success stores the token and user id, re-initialises the
 * network client and remembers the account, then either opens InfoCompleteActivity or posts
 * LoginSuccessMessage before finishing the host activity. While attached, it also listens on
 * EventBus for ResetPasswordMessage to prefill both fields after a password reset.
 */
package com.zalvator.jsnlpt.login.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.storage.CacheUtils;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.api.AppNetworkConfig;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.ResetPasswordMessage;
import com.zalvator.jsnlpt.databinding.FragmentAccountLoginBinding;
import com.zalvator.jsnlpt.login.ForgetPasswordActivity;
import com.zalvator.jsnlpt.login.InfoCompleteActivity;
import com.zalvator.jsnlpt.login.RegisterActivity;
import com.zalvator.jsnlpt.login.contract.LoginView;
import com.zalvator.jsnlpt.login.presenter.PasswordLoginPresenter;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.widget.CustomInputView;

import com.zalvator.network.base.BaseNetworkClient;
import com.zalvator.network.exception.ApiException;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountLoginFragment extends BaseMvpFragment<FragmentAccountLoginBinding, PasswordLoginPresenter>
        implements LoginView, View.OnClickListener {

    /**
     * Holds the restored account at start and the typed account after attemptLogin;
     * handleLoginSuccess encodes and caches it.
     */
    private String account;

    /**
     * Only set by attemptLogin or resetSuccess, so it is null when initViews first fills the
     * password field.
     */
    private String password;

    /**
     * Stays false unless a login response carries an extend block; once true, nothing in this
     * fragment resets it.
     */
    private boolean mustSupplementary;

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    @Override
    protected FragmentAccountLoginBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAccountLoginBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cached value is written encoded by handleLoginSuccess, so it is decoded here; the
        // empty default skips decoding.
        account = CacheUtils.getInstance().getString("login_account", "");
        if (!TextUtils.isEmpty(account)) {
            account = EncryptUtils.base64Decode(account);
        }

        // Paired with the unregister in onDetach; resetSuccess is the subscriber this enables.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Typing in a field clears only that field's stale error and re-evaluates the button, so a
        // validation message disappears as soon as the user edits.
        binding.account.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.accountError.getText())) {
                    binding.accountError.setText("");
                }
                updateLoginButtonState();
            }
        });

        binding.password.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
            @Override
            public void onInputChanged() {
                if (!TextUtils.isEmpty(binding.pswError.getText())) {
                    binding.pswError.setText("");
                }
                updateLoginButtonState();
            }
        });

        binding.forgetPsw.setOnClickListener(this);
        binding.login.setOnClickListener(this);
        binding.register.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // Runs after initView has loaded account, so the remembered account appears in the field;
        // the call below sets the initial button state from the prefilled text.
        binding.account.getEdit().setText(account);
        binding.password.getEdit().setText(password);
        updateLoginButtonState();
    }

    /**
     * Disabled is also shown by half opacity: a valid account with a 5-character password gives
     * enabled false and alpha 0.5.
     */
    private void updateLoginButtonState() {
        if (isAccountValid() && isPasswordValid()) {
            binding.login.setEnabled(true);
            binding.login.setAlpha(1f);
        } else {
            binding.login.setEnabled(false);
            binding.login.setAlpha(0.5f);
        }
    }

    private boolean isAccountValid() {
        return StringUtils.isValidAccount(binding.account.getText());
    }

    private boolean isPasswordValid() {
        // Requires at least six characters: "12345" fails, "123456" passes.
        return !TextUtils.isEmpty(binding.password.getText()) && binding.password.getText().length() >= 6;
    }

    private void requestLogin(String userName, String password) {
        getPresenter().login(userName, password);
    }

    /**
     * Both error labels are cleared first so only current problems show; both checks run even if
     * the first fails, and focus ends on the last failing field, the password when both fail.
     */
    private void attemptLogin() {
        binding.accountError.setText("");
        binding.pswError.setText("");
        account = binding.account.getText();
        password = binding.password.getText();
        boolean cancel = false;
        View focusView = null;

        if (!isAccountValid()) {
            binding.accountError.setText(getString(R.string.error_field_required));
            focusView = binding.account;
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
            // Only the encoded password is passed to the presenter; the typed text stays in the
            // field.
            requestLogin(account, EncryptUtils.base64Encode(password));
        }
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Session state is stored before the routing decision below.
        handleLoginSuccess(loginBean);
        if (loginBean.getData() != null && loginBean.getData().getExtend() != null) {
            mustSupplementary = loginBean.getData().getExtend().getIsMustSupplementary();
        }
        // When true, a "must_supplementary" flag is persisted and InfoCompleteActivity opens
        // instead of posting LoginSuccessMessage; the host activity is finished in both branches.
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
        // Only shows the message; the fields and button state are kept, so the user can retry.
        ToastUtil.show(e.message);
    }

    private void handleLoginSuccess(LoginBean loginBean) {
        AppGlobals.setLoggedIn(true);
        AppGlobals.setUserId(loginBean.getData().getId());
        SpUtils.getInstance().put("token", loginBean.getToken());
        SpUtils.getInstance().put("user_id", loginBean.getData().getId());
        // Runs after the token and user id have been written to SpUtils.
        BaseNetworkClient.init(new AppNetworkConfig(App.instance));

        // Uses the account captured by attemptLogin, encoded the same way initView decodes it.
        CacheUtils.getInstance().put("login_account", EncryptUtils.base64Encode(account));
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with the bound views' ids, so one listener serves the three clickable
        // views.
        int id = v.getId();
        if (id == binding.forgetPsw.getId()) {
            startActivity(new Intent(getContext(), ForgetPasswordActivity.class));
        } else if (id == binding.login.getId()) {
            attemptLogin();
        } else if (id == binding.register.getId()) {
            startActivity(new Intent(getContext(), RegisterActivity.class));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetSuccess(ResetPasswordMessage message) {
        account = message.getUserName();
        password = message.getPassword();
        binding.account.getEdit().setText(account);
        binding.password.getEdit().setText(password);
    }
}
