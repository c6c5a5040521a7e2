package com.zalvator.jsnlpt.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.mine.contract.PasswordView;
import com.zalvator.jsnlpt.mine.repository.VerifyRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import i.i_2;

/**
 * Sends verification codes and checks captchas. Both requests use bindObject with true.
 */
public class VerifyPresenter extends BasePresenter<PasswordView, VerifyRepository> {
    public void sendVerifyCode(String mobile, String sessionId, String sig, String token) {
        i_2 newSubscription = ((VerifyRepository) getModel()).sendVerifyCode(mobile, sessionId, sig, token).a(RxTransformers.bindObject(getViewProxy(), true)).a(new LoginRedirectCallback<String>() {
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
        this.subscription.a(newSubscription);
    }

    public void checkCaptcha(String mobile, String captcha) {
        i_2 newSubscription = ((VerifyRepository) getModel()).checkCaptcha(mobile, captcha).a(RxTransformers.bindObject(getViewProxy(), true)).a(new LoginRedirectCallback<String>() {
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
        this.subscription.a(newSubscription);
    }
}
