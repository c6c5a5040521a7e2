/*
 * Sends a delete request for one id through the repository and reports the result to the
 * AvatarView. Success calls onLogout and failure passes the ApiException to showLogoutError. Each
 * callback first runs the LoginRedirectCallback handling through super, and the subscription is
 * added to the inherited collection.
 */
package com.zalvator.jsnlpt.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.mine.contract.AvatarView;
import com.zalvator.jsnlpt.mine.repository.ItemDeleteRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class ItemDeletePresenter extends BasePresenter<AvatarView, ItemDeleteRepository> {
    public void deleteItem(String id) {
        // The response string is not passed on, so the view only learns that the request
        // succeeded.
        Subscription newSubscription = ((ItemDeleteRepository) getModel()).deleteItem(id).compose(RxTransformers.bindObjectNoLoading(getViewProxy())).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((AvatarView) ItemDeletePresenter.this.getViewProxy()).onLogout();
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((AvatarView) ItemDeletePresenter.this.getViewProxy()).showLogoutError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
