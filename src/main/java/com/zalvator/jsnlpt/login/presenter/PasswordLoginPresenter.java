/*
 * Runs the password-login request and routes its outcome back to the screen. login gets the
 * Observable from PasswordLoginModel and composes it with RxTransformers.bindObject bound to the
 * view, with true. It subscribes a LoginRedirectCallback. The subscription is kept in the
 * inherited subscriptions collection.
 */
package com.zalvator.jsnlpt.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.login.contract.LoginView;
import com.zalvator.jsnlpt.login.model.PasswordLoginModel;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

/**
 * 密码登录逻辑
 *
 */
public class PasswordLoginPresenter extends BasePresenter<LoginView, PasswordLoginModel> {

    public void login(String account, String password) {
        Subscription subscription = getModel().login(account, password)
                .compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean result) {
                        // The shared LoginRedirectCallback handling runs before the view is
                        // notified, on both the success and failure paths.
                        super.onSuccess(result);
                        getViewProxy().onLoginSuccess(result);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().onLoginFailure(exception);
                    }
                });
        // Keeping the Subscription lets BasePresenter's subscriptions collection hold every
        // request started here.
        subscriptions.add(subscription);
    }
}
