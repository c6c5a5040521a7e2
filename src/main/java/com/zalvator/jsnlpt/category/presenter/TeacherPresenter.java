/*
 * Loads a page of teachers for a TeacherListView from a TeacherRepository, using the no-loading
 * binding transformer and a LoginRedirectCallback. It passes the page's records, or the error, to
 * the view.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.category.api.TeacherRepository;
import com.zalvator.jsnlpt.category.view.TeacherListView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class TeacherPresenter extends BasePresenter<TeacherListView, TeacherRepository> {

    public void loadTeachers(String token, int pageNum, int pageSize, int status) {
        // token, the paging values and status are forwarded unchanged to fetchTeachers. The base
        // callback runs before showTeachers or showTeacherError.
        rx.Subscription subscription = getModel().fetchTeachers(token, pageNum, pageSize, status)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<PageBaseBean<TeacherBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<TeacherBean> beans) {
                        super.onSuccess(beans);
                        getViewProxy().showTeachers(beans.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showTeacherError(e);
                    }
                });
        // The subscription is stored in the inherited composite so it can be unsubscribed with the
        // others.
        compositeSubscription.add(subscription);
    }
}
