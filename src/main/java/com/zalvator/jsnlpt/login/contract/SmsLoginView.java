/*
 * Callbacks the SMS-login presenter calls on the screen: one success/failure pair for sending the
 * code, one for logging in.
 */
package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.network.exception.ApiException;

/**
 * 短信登录View
 *
 */

public interface SmsLoginView extends MvpView {

    void onCodeSent();

    void onLoginSuccess(LoginBean result);

    void onCodeFailure(ApiException e);

    void onLoginFailure(ApiException exception);
}
