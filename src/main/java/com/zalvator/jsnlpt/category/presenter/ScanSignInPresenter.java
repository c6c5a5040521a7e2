/*
 * Handles sign-in through a SignInRepository with two calls. scanSignIn sends the scanned data and
 * shows the returned ScanSignInBean. submitSignIn posts the user, sign id, object and time, and
 * then tells the view to finish. Each call uses a LoginRedirectCallback and adds its subscription
 * to the inherited compositeSubscription.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.ScanSignInBean;
import com.zalvator.jsnlpt.category.api.SignInRepository;
import com.zalvator.jsnlpt.category.view.ScanSignInView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class ScanSignInPresenter extends BasePresenter<ScanSignInView, SignInRepository> {
    public void scanSignIn(String data) {
        // The raw scanned string is forwarded as it is; errors go to showDetailError.
        rx.Subscription subscription = getModel().fetchScanSignIn(data)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<ScanSignInBean>() {
                    @Override
                    public void onSuccess(ScanSignInBean bean) {
                        super.onSuccess(bean);
                        getViewProxy().showScanSignIn(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showDetailError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void submitSignIn(String userId, String signId, String obj, String time) {
        // This call binds with bindObject on getView() and a true flag, rather than the no-loading
        // proxy form used elsewhere. All four strings pass through unchanged.
        rx.Subscription subscription = getModel().signIn(userId, signId, obj, time)
                .compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // On success the view is told to finish, and the returned string is not
                        // used.
                        getViewProxy().finishSignIn();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Sign-in failures use showSignInError, separate from the scan step's
                        // error method.
                        getViewProxy().showSignInError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
