/*
 * Drives SMS login through two requests from SmsLoginModel: sendCode, then loginBySms. Each is
 * composed with RxTransformers.bindObject bound to getView(), with true. Each is subscribed with a
 * LoginRedirectCallback that runs its shared super handling before calling the view. Each
 * Subscription is stored in the inherited subscriptions collection.
 */
package com.zalvator.jsnlpt.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.login.contract.SmsLoginView;
import com.zalvator.jsnlpt.login.model.SmsLoginModel;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

/**
 * 短信登录逻辑
 *
 */
public class SmsLoginPresenter extends BasePresenter<SmsLoginView, SmsLoginModel> {

    /**
     * Forwards the mobile and the three risk-check values to the model; a success drops the
     * returned String and just calls onCodeSent.
     */
    public void sendCode(String mobile, String sessionId, String sig, String ailToken) {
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
     * Needs a code from a prior sendCode on the same mobile; the presenter itself neither enforces
     * nor tracks that order.
     */
    public void loginBySms(String mobile, String sms) {
        Subscription subscription = getModel().loginBySms(mobile, sms)
                .compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean result) {
                        super.onSuccess(result);
                        getViewProxy().onLoginSuccess(result);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().onLoginFailure(exception);
                    }
                });
        // The Subscription joins the inherited collection like the others in this file.
        subscriptions.add(subscription);
    }
}
