/*
 * Callbacks the register presenter calls on the screen for the verification-code request and for
 * the registration request.
 */
package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface RegisterView extends MvpView {

    void onCodeSent();

    /**
     * Receives the mobile and password the caller submitted, not anything the server returned.
     */
    void onRegisterSuccess(String mobile, String password);

    void onCodeFailure(ApiException e);

    void onRegisterFailure(ApiException error);
}
