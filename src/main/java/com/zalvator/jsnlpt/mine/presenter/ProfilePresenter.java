/*
 * Runs two user requests and reports each to the UserInfoView. Both compose with
 * RxTransformers.defaultTransformer, which takes no view proxy, unlike the view-bound transformers
 * used elsewhere in this package. Both run the LoginRedirectCallback handling through super and
 * add their subscription to the inherited collection.
 */
package com.zalvator.jsnlpt.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.mine.contract.UserInfoView;
import com.zalvator.jsnlpt.mine.repository.ProfileRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class ProfilePresenter extends BasePresenter<UserInfoView, ProfileRepository> {
    public void loadUserInfo() {
        // On success the whole UserInfoBean goes to showUserInfo, and a failure goes to
        // showSaveError.
        Subscription newSubscription = ((ProfileRepository) getModel()).getUserInfo().compose(RxTransformers.defaultTransformer()).subscribe(new LoginRedirectCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                ((UserInfoView) ProfilePresenter.this.getViewProxy()).showUserInfo(userInfoBean);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((UserInfoView) ProfilePresenter.this.getViewProxy()).showSaveError(e);
            }
        });
        this.subscription.add(newSubscription);
    }

    public void loadUserId() {
        // The repository's getUserId sends the ApiService logout request. The response string is
        // dropped, success only calls hideLoading, and failure goes to showUserInfoError.
        Subscription newSubscription = ((ProfileRepository) getModel()).getUserId().compose(RxTransformers.defaultTransformer()).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((UserInfoView) ProfilePresenter.this.getViewProxy()).hideLoading();
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((UserInfoView) ProfilePresenter.this.getViewProxy()).showUserInfoError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
