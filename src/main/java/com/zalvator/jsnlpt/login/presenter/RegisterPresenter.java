/*
 * Drives the register screen through two requests from RegisterModel: sendCode, then register.
 * Each is composed with RxTransformers.bindObject bound to the view proxy, with true. Each is
 * subscribed with a LoginRedirectCallback whose super handling runs before the matching view
 * callback. Each Subscription is added to the inherited subscriptions collection.
 */
package com.zalvator.jsnlpt.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.login.contract.RegisterView;
import com.zalvator.jsnlpt.login.model.RegisterModel;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {

    public void sendCode(String mobile, String sessionId, String sig, String ailToken) {
        // The risk-check values sessionId, sig and ailToken are forwarded unchanged to the model;
        // on success the returned String is ignored and only onCodeSent fires.
        Subscription subscription = getModel().sendCode(mobile, sessionId, sig, ailToken)
                .compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        getViewProxy().onCodeSent();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        super.onFailure(error);
                        getViewProxy().onCodeFailure(error);
                    }
                });
        // The Subscription is stored in the inherited collection, as in every request method of
        // these presenters.
        subscriptions.add(subscription);
    }

    public void register(String mobile, String password, String sms) {
        Subscription subscription = getModel().register(mobile, password, sms)
                .compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The anonymous callback captures the method's mobile and password
                        // parameters and hands them to the view; the server's String result is not
                        // used.
                        getViewProxy().onRegisterSuccess(mobile, password);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        super.onFailure(error);
                        getViewProxy().onRegisterFailure(error);
                    }
                });
        subscriptions.add(subscription);
    }
}
