/*
 * Drives the forgot-password screen through two requests from ResetPasswordModel: sendCode, then
 * resetPassword. Each is composed with RxTransformers.bindObject bound to getView(), with true.
 * Each is subscribed with a LoginRedirectCallback whose super handling runs first, then the
 * matching view callback. Each Subscription is added to the inherited subscriptions collection.
 */
package com.zalvator.jsnlpt.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.login.contract.ResetPasswordView;
import com.zalvator.jsnlpt.login.model.ResetPasswordModel;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

/**
 * 密码重置
 *
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, ResetPasswordModel> {


    public void sendCode(String mobile, String sessionId, String sig, String ailToken) {
        // On success the String the server returns is dropped; the view only learns that the code
        // was sent.
        Subscription subscription = getModel().sendCode(mobile, sessionId, sig, ailToken)
                .compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        getViewProxy().onCodeSent();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().onCodeFailure(exception);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * The new password and the code are forwarded unchanged; the presenter does no checks of its
     * own on them.
     */
    public void resetPassword(String mobile, String password, String sms) {
        Subscription subscription = getModel().resetPassword(mobile, password, sms)
                .compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean result) {
                        super.onSuccess(result);
                        // The LoginBean from the reset response goes to the view unchanged.
                        getViewProxy().onResetSuccess(result);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().onResetFailure(exception);
                    }
                });
        // The Subscription is kept with the others in the inherited collection.
        subscriptions.add(subscription);
    }
}
