/*
 * Makes two separate requests: a full statistics bean, and a single learning count delivered as an
 * Integer. Each request reports to its own pair of view methods, so the view can show or fail
 * either one independently. Both subscriptions are added to the shared collection without clearing
 * it, so the two calls can overlap.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LearnStatisticsBean;
import com.zalvator.jsnlpt.learn.contract.StatisticsView;
import com.zalvator.jsnlpt.learn.repository.StatisticsRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class LearnStatisticsPresenter extends BasePresenter<StatisticsView, StatisticsRepository> {
    public void loadStatistics() {
        rx.Subscription subscription = getModel().fetchStatistics().compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<LearnStatisticsBean>() {
                    @Override
                    public void onSuccess(LearnStatisticsBean data) {
                        super.onSuccess(data);
                        // The bean is handed over whole and without a null check.
                        getViewProxy().showStatistics(data);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showStatisticsError(apiException);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * This is independent of loadStatistics; it needs no arguments and does not depend on
     * statistics having loaded.
     */
    public void loadLearnCount() {
        rx.Subscription subscription = getModel().fetchLearnCount().compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        super.onSuccess(data);
                        // The count arrives as a boxed Integer and is passed on without any check.
                        getViewProxy().showCount(data);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showCountError(apiException);
                    }
                });
        // The subscription is kept alongside the statistics request, not in place of it.
        subscriptions.add(subscription);
    }
}
