/*
 * Fetches one page of the items that belong to the exam given by examCode. It passes the page's
 * records to the view, or the ApiException to the view's error method. Each call's subscription is
 * added to the shared collection without clearing it.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.ExamItemBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.ExamItemView;
import com.zalvator.jsnlpt.learn.repository.ExamItemRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class ExamItemPresenter extends BasePresenter<ExamItemView, ExamItemRepository> {
    public void loadExamItems(int pageNum, int pageSize, String examCode) {
        // examCode is forwarded unchanged along with the paging values. The presenter does no
        // check of its own, so a null or empty code reaches fetchExamItems as given.
        rx.Subscription subscription = getModel().fetchExamItems(pageNum, pageSize, examCode)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<ExamItemBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<ExamItemBean> data) {
                        super.onSuccess(data);
                        getViewProxy().showExamItems(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showExamItemsError(apiException);
                    }
                });
        // Nothing is cleared, so pages for different exam codes may be pending at once. Results
        // reach the view in completion order, not in call order.
        subscriptions.add(subscription);
    }
}
