/*
 * Requests one page of learning programs matching a name and passes only the records to the view,
 * or the ApiException to the view's error method. The subscription is added to the shared
 * collection alongside earlier ones.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LearnProgramBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.LearnProgramView;
import com.zalvator.jsnlpt.learn.repository.LearnProgramRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class ProgramPresenter extends BasePresenter<LearnProgramView, LearnProgramRepository> {
    /**
     * Unlike the other paged presenters in this package, the filter argument comes before the
     * paging values. Callers must keep that order.
     */
    public void loadPrograms(String name, int pageNum, int pageSize) {
        // name is passed through unchecked, so null or empty goes to fetchLearnPrograms as given.
        rx.Subscription subscription = getModel().fetchLearnPrograms(name, pageNum, pageSize).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<LearnProgramBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<LearnProgramBean> data) {
                        super.onSuccess(data);
                        getViewProxy().showPrograms(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showProgramsError(apiException);
                    }
                });
        // Earlier requests are not cleared, so results arrive in completion order.
        subscriptions.add(subscription);
    }
}
