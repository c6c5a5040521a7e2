/*
 * Asks the model for version info, applies the app's default Rx transformer, and passes a
 * successful result to the view through showVersion. Failures only reach the LoginRedirectCallback
 * base handling.
 */
package com.zalvator.jsnlpt.version.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.AppVersionBean;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.jsnlpt.version.contract.VersionView;
import com.zalvator.jsnlpt.version.model.VersionModel;
import com.zalvator.network.exception.ApiException;

import rx.Observable;
import rx.Subscription;

public class VersionPresenter extends BasePresenter<VersionView, VersionModel> {
    public void checkVersion(String versionCode, String versionName) {
        Observable<AppVersionBean> versionObservable = getModel()
                .requestVersion(versionCode, versionName)
                .compose(RxTransformers.defaultTransformer());
        Subscription subscription = versionObservable
                .subscribe(new LoginRedirectCallback<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean data) {
                        // The base callback's success handling runs first, before the view is
                        // updated.
                        super.onSuccess(data);
                        getViewProxy().showVersion(data);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                    }
                });
        // Stored in the compositeSubscription from BasePresenter, where it can be cancelled
        // together with the presenter's other requests.
        compositeSubscription.add(subscription);
    }
}
