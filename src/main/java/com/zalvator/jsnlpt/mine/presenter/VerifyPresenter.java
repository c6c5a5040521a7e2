/*
 * Runs two phone verification requests and reports each to the PasswordView. Both use bindObject
 * with true and run the LoginRedirectCallback handling through super before calling the view. Both
 * add their subscription to the inherited collection.
 */
package com.zalvator.jsnlpt.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.mine.contract.PasswordView;
import com.zalvator.jsnlpt.mine.repository.VerifyRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class VerifyPresenter extends BasePresenter<PasswordView, VerifyRepository> {
    /**
     * The session id, sig and token pass unchanged to the repository. On success the response is
     * dropped and onPasswordChanged is called; on failure showPasswordUpdateError is called.
     */
    public void sendVerifyCode(String mobile, String sessionId, String sig, String token) {
        Subscription newSubscription = ((VerifyRepository) getModel()).sendVerifyCode(mobile, sessionId, sig, token).compose(RxTransformers.bindObject(getViewProxy(), true)).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((PasswordView) VerifyPresenter.this.getViewProxy()).onPasswordChanged();
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((PasswordView) VerifyPresenter.this.getViewProxy()).showPasswordUpdateError(e);
            }
        });
        this.subscription.add(newSubscription);
    }

    /**
     * On success the caller's mobile, not the response, goes to showPasswordMessage, and a failure
     * goes to showPasswordError.
     */
    public void checkCaptcha(String mobile, String captcha) {
        Subscription newSubscription = ((VerifyRepository) getModel()).checkCaptcha(mobile, captcha).compose(RxTransformers.bindObject(getViewProxy(), true)).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((PasswordView) VerifyPresenter.this.getViewProxy()).showPasswordMessage(mobile);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((PasswordView) VerifyPresenter.this.getViewProxy()).showPasswordError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
