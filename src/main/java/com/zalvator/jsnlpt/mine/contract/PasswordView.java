/*
 * MvpView callbacks for changing a password: a no-argument success callback, two separate
 * ApiException error callbacks, and one that takes a string message.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface PasswordView extends MvpView {
    void onPasswordChanged();

    void showPasswordError(ApiException e);

    void showPasswordUpdateError(ApiException e);

    void showPasswordMessage(String valid);
}
