/*
 * Makes two independent requests: one learning plan looked up by id, and the list of filters. Each
 * request has its own success and error view methods, so a failure in one never reaches the
 * other's handlers. Neither method clears the shared subscriptions collection, so both requests
 * can run at the same time.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LearnPlanBean;
import com.zalvator.jsnlpt.learn.contract.LearnPlanView;
import com.zalvator.jsnlpt.learn.repository.LearnPlanRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public class LearnPlanPresenter extends BasePresenter<LearnPlanView, LearnPlanRepository> {

    /**
     * planId is forwarded to the repository without any check.
     */
    public void loadLearnPlan(String planId) {
        rx.Subscription subscription = getModel().fetchLearnPlan(planId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<LearnPlanBean>() {
                    @Override
                    public void onSuccess(LearnPlanBean data) {
                        super.onSuccess(data);
                        // The whole bean is passed to the view, with no null check here.
                        getViewProxy().showLearnPlan(data);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showLearnPlanError(apiException);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * This needs no arguments and is independent of loadLearnPlan, so it can be called before,
     * after or alongside it.
     */
    public void loadFilters() {
        rx.Subscription subscription = getModel().fetchFilters()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<FilterBean>>() {
                    @Override
                    public void onSuccess(List<FilterBean> data) {
                        super.onSuccess(data);
                        // The filter list is passed as received from the repository.
                        getViewProxy().showFilters(data);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showFiltersError(apiException);
                    }
                });
        subscriptions.add(subscription);
    }
}
