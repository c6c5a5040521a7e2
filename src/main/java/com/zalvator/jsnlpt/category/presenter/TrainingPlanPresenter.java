/*
 * Loads a page of training plans from a TrainingPlanRepository using the default transformer. It
 * shows the records, or the error, on a TrainingPlanView.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TrainingBasePlanBean;
import com.zalvator.jsnlpt.category.api.TrainingPlanRepository;
import com.zalvator.jsnlpt.category.view.TrainingPlanView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * 公共培训主页计划安排
 */

public class TrainingPlanPresenter extends BasePresenter<TrainingPlanView, TrainingPlanRepository> {

    public void loadTrainingPlans(String token, int pageNum, int pageSize) {
        // token and the paging values are forwarded unchanged to fetchTrainingPlans.
        rx.Subscription subscription = getModel().fetchTrainingPlans(token, pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<TrainingBasePlanBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<TrainingBasePlanBean> bean) {
                        super.onSuccess(bean);
                        // Only the page's records reach showPlans, after the base
                        // LoginRedirectCallback handler runs.
                        getViewProxy().showPlans(bean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Failures go to showPlanError once the base handler has run.
                        getViewProxy().showPlanError(e);
                    }
                });
        // The subscription is stored in the inherited composite so it can be unsubscribed with the
        // others.
        compositeSubscription.add(subscription);
    }
}
