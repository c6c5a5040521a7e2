/*
 * Saves a UserInfoBean through the repository and reports the result to the SettingsView. The type
 * argument goes to the repository and is returned unchanged to showStatus on success. Failures go
 * to showSettingsError after the LoginRedirectCallback handling.
 */
package com.zalvator.jsnlpt.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.mine.contract.SettingsView;
import com.zalvator.jsnlpt.mine.repository.UserUpdateRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class UserUpdatePresenter extends BasePresenter<SettingsView, UserUpdateRepository> {
    public void updateUserInfo(UserInfoBean userInfoBean, int type) {
        // This request uses bindObject with true, as MineDataPresenter.updateUserInfo does, and
        // its subscription is added to the inherited collection.
        Subscription newSubscription = ((UserUpdateRepository) getModel()).updateUserInfo(userInfoBean, type).compose(RxTransformers.bindObject(getViewProxy(), true)).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((SettingsView) UserUpdatePresenter.this.getViewProxy()).showStatus(type);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((SettingsView) UserUpdatePresenter.this.getViewProxy()).showSettingsError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
