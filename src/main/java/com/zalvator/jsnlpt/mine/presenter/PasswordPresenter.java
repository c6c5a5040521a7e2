/*
 * Sends the old and new password through the repository and reports to the MineRefreshView.
 * Success only calls hideProgress, and failure passes the ApiException to showRefreshError. Both
 * callbacks run the LoginRedirectCallback handling first through super, and the subscription joins
 * the inherited collection.
 */
package com.zalvator.jsnlpt.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.mine.contract.MineRefreshView;
import com.zalvator.jsnlpt.mine.repository.PasswordRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class PasswordPresenter extends BasePresenter<MineRefreshView, PasswordRepository> {
    public void changePassword(String oldPassword, String newPassword) {
        // The response string is ignored, so a successful change updates nothing on the view
        // beyond hiding progress.
        Subscription newSubscription = ((PasswordRepository) getModel()).changePassword(oldPassword, newPassword).compose(RxTransformers.bindObjectNoLoading(getViewProxy())).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((MineRefreshView) PasswordPresenter.this.getViewProxy()).hideProgress();
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((MineRefreshView) PasswordPresenter.this.getViewProxy()).showRefreshError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
