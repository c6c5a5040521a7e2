/*
 * Loads a training's basic information by id from a TrainingInfoRepository using the default
 * transformer. It shows the bean, or the error, on a TrainingInfoView.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.api.TrainingInfoRepository;
import com.zalvator.jsnlpt.category.view.TrainingInfoView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * 公共培训主页基本信息
 */

public class TrainingInfoPresenter extends BasePresenter<TrainingInfoView, TrainingInfoRepository> {
    public void loadTrainingInfo(String id) {
        // The id is forwarded unchanged. Results and failures go through a LoginRedirectCallback,
        // whose base handlers run before showTrainingInfo or showInfoError.
        rx.Subscription subscription = getModel().fetchTrainingInfo(id)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<TrainingBaseBean>() {
                    @Override
                    public void onSuccess(TrainingBaseBean bean) {
                        super.onSuccess(bean);
                        getViewProxy().showTrainingInfo(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showInfoError(e);
                    }
                });
        // The subscription is stored in the inherited composite so it can be unsubscribed together
        // with the presenter's other requests.
        compositeSubscription.add(subscription);
    }
}
