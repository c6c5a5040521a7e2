/*
 * Loads three evaluation views for one training program from an EvaluateQueryRepository: the
 * analysis, the user's own evaluation, and a paged list of evaluations. Each uses the no-loading
 * binding transformer and a LoginRedirectCallback, and calls the base handler before updating the
 * view. Each stores its subscription in the inherited compositeSubscription. The methods share no
 * state and can be called in any order.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.EvaluateAnalysisBean;
import com.zalvator.jsnlpt.bean.EvaluateBean;
import com.zalvator.jsnlpt.bean.MyEvaluateBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.category.api.EvaluateQueryRepository;
import com.zalvator.jsnlpt.category.view.EvaluateView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * 培训评估
 */

public class EvaluatePresenter extends BasePresenter<EvaluateView, EvaluateQueryRepository> {

    /**
     * 课程评估分析页面
     */
    public void loadEvaluateAnalysis(String programsId, int type) {
        // programsId and type go to fetchEvaluateAnalysis as given.
        rx.Subscription subscription = getModel().fetchEvaluateAnalysis(programsId, type)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<EvaluateAnalysisBean>() {
                    @Override
                    public void onSuccess(EvaluateAnalysisBean bean) {
                        super.onSuccess(bean);
                        // super.onSuccess runs first so the shared callback handles the result
                        // before the view update. The whole bean then reaches showAnalysis.
                        getViewProxy().showAnalysis(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showAnalysisError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 我的评估页面
     */
    public void loadMyEvaluate(String programsId, int subjectFlag) {
        // subjectFlag is forwarded unchanged, and the result bean is shown whole through
        // showMyEvaluate.
        rx.Subscription subscription = getModel().fetchMyEvaluate(programsId, subjectFlag)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<MyEvaluateBean>() {
                    @Override
                    public void onSuccess(MyEvaluateBean bean) {
                        super.onSuccess(bean);
                        getViewProxy().showMyEvaluate(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showEvaluatePageError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 培训评估页面
     */
    public void loadEvaluates(String programsId, int pageNum, int pageSize, int subjectFlag) {
        // The paging values plus subjectFlag select the page. Only its records reach
        // showEvaluates, so the view receives no page totals.
        rx.Subscription subscription = getModel().fetchEvaluatePage(programsId, pageNum, pageSize, subjectFlag)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<PageBaseBean<EvaluateBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<EvaluateBean> bean) {
                        super.onSuccess(bean);
                        getViewProxy().showEvaluates(bean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showMyEvaluateError(e);
                    }
                });
        // As in the other loaders, the subscription joins the inherited composite.
        compositeSubscription.add(subscription);
    }
}
