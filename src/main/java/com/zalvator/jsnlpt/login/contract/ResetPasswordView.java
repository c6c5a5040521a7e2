/*
 * Callbacks the reset-password presenter calls on the screen: one success/failure pair for sending
 * the code, one for the reset itself.
 */
package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.network.exception.ApiException;

/**
 * 忘记密码View
 *
 */
public interface ResetPasswordView extends MvpView {

    void onCodeSent();

    void onResetSuccess(LoginBean result);

    void onCodeFailure(ApiException e);

    void onResetFailure(ApiException e);
}
