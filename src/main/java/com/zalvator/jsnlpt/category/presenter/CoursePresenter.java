/*
 * Drives the public-course screen: a paged course search and a dictionary lookup. Both requests go
 * through the CourseRepository with the default transformer and a LoginRedirectCallback. Their
 * results and errors go to separate view methods.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.category.api.CourseRepository;
import com.zalvator.jsnlpt.category.view.CourseView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 公共课
 */

public class CoursePresenter extends BasePresenter<CourseView, CourseRepository> {
    public void loadCourses(String origin, String forum, String keyword, int pageNum, int pageSize) {
        // origin, forum and keyword pass through unchanged with the paging values; only the page's
        // records reach showCourses.
        rx.Subscription subscription = getModel().fetchCoursePage(origin, forum, keyword, pageNum, pageSize).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<CourseItemBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<CourseItemBean> teacherPageBaseBean) {
                        super.onSuccess(teacherPageBaseBean);
                        getViewProxy().showCourses(teacherPageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // A course failure goes to showCourseError after the base handler runs.
                        getViewProxy().showCourseError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void loadDictionaries() {
        // The dictionary category code is fixed as "kclx", so this always loads that one list.
        // Changing the literal here changes which category is loaded.
        rx.Subscription subscription = getModel().fetchDictionary("kclx")
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryBean> data) {
                        super.onSuccess(data);
                        // The whole list goes to the view, unlike the course call, which unwraps
                        // the page records.
                        getViewProxy().showDictionaries(data);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showDictionaryError(e);
                    }
                });
        // The subscription is kept in the inherited composite so it can be unsubscribed with the
        // others.
        compositeSubscription.add(subscription);
    }
}
