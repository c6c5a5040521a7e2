/*
 * Loads one training's detail bean from a TrainingDetailRepository using the default transformer.
 * It shows the bean, or the error, on a TrainingBaseDetailView.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.api.TrainingDetailRepository;
import com.zalvator.jsnlpt.category.view.TrainingBaseDetailView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * 公共培训主页详情
 */

public class TrainingDetailPresenter extends BasePresenter<TrainingBaseDetailView, TrainingDetailRepository> {

    public void loadTrainingDetail(String token) {
        // The token argument is the only input and is passed straight to fetchTrainingDetail.
        rx.Subscription subscription = getModel().fetchTrainingDetail(token)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<TrainingBaseBean>() {
                    @Override
                    public void onSuccess(TrainingBaseBean bean) {
                        super.onSuccess(bean);
                        // The base LoginRedirectCallback handler runs first, and then the whole
                        // bean goes to showTrainingDetail.
                        getViewProxy().showTrainingDetail(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showDetailError(e);
                    }
                });
        // The subscription is kept in the inherited composite.
        compositeSubscription.add(subscription);
    }
}
