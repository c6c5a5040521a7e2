/*
 * Requests one page of learning points and passes only the page's records to the view, or the
 * ApiException to the view's error method. Each call's subscription is added to the inherited
 * collection, and earlier ones are kept.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LearnPointBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.LearnPointView;
import com.zalvator.jsnlpt.learn.repository.LearnPointRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class LearnPointPresenter extends BasePresenter<LearnPointView, LearnPointRepository> {
    public void loadLearnPoints(int pageNum, int pageSize) {
        // The default transformer is applied exactly as in the other presenters of this package,
        // only chained on the same line.
        rx.Subscription subscription = getModel().fetchLearnPoints(pageNum, pageSize).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<LearnPointBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<LearnPointBean> data) {
                        super.onSuccess(data);
                        getViewProxy().showLearnPoints(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showLearnPointsError(apiException);
                    }
                });
        // The collection is not cleared, so overlapping page requests each deliver to the view
        // when they finish.
        subscriptions.add(subscription);
    }
}
