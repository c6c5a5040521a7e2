/*
 * Callbacks the password-login presenter calls on the screen: the LoginBean on success, or the
 * ApiException on failure.
 */
package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.network.exception.ApiException;

/**
 * 密码登录View
 *
 */
public interface LoginView extends MvpView {

    void onLoginSuccess(LoginBean result);

    void onLoginFailure(ApiException exception);
}
