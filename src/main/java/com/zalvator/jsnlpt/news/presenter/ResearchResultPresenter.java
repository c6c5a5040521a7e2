/*
 * Requests one page of research results and hands its records to
 * ResearchResultView.showResearchResults, or the error to showError. This presenter composes
 * RxTransformers.bindObjectNoLoading with the view instead of defaultTransformer.
 */
package com.zalvator.jsnlpt.news.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.news.contract.ResearchResultView;
import com.zalvator.jsnlpt.news.model.ResearchResultApi;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class ResearchResultPresenter extends BasePresenter<ResearchResultView, ResearchResultApi> {

    public void loadResearchResults(int page, int size){
        // page and size come straight from ResearchResultActivity.loadData, which always sends 10
        // as the size.
        Subscription request = getModel().fetchResearchResults(page, size).compose(RxTransformers.bindObjectNoLoading(getView()))
                .subscribe(new LoginRedirectCallback<PageBaseBean<ResearchResultBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<ResearchResultBean> response) {
                        super.onSuccess(response);
                        // The records may be null or empty. The activity reads that as the end of
                        // the data on a later page, or as an empty list on page 1.
                        getView().showResearchResults(response.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getView().showError(apiException);
                    }
                });
        subscription.add(request);
    }
}
