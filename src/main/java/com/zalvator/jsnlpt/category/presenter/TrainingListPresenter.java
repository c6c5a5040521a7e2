/*
 * Loads pages of home trainings from a HomeTrainRepository using the default transformer. It shows
 * their records, or the error, on a TrainingListView.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.api.HomeTrainRepository;
import com.zalvator.jsnlpt.category.view.TrainingListView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * 线下培训列表
 */

public class TrainingListPresenter extends BasePresenter<TrainingListView, HomeTrainRepository> {
    public void loadTrainings(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged. Each call passes only that page's records
        // to showTrainingList.
        rx.Subscription subscription = getModel().fetchHomeTrainPage(pageNum, pageSize).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<TrainingBaseBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<TrainingBaseBean> data) {
                        super.onSuccess(data);
                        getViewProxy().showTrainingList(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // The base callback runs before showListError.
                        getViewProxy().showListError(e);
                    }
                });
        // The subscription is kept in the inherited composite so it can be unsubscribed with the
        // others.
        compositeSubscription.add(subscription);
    }
}
