/*
 * Loads public-course data for a CourseConfigView from a CourseFilterRepository: a filtered, paged
 * course list and the list of course configurations. Both requests use the default transformer and
 * a LoginRedirectCallback, and each calls the base handler first. Records and errors then go to
 * separate view methods for courses and for configs.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseConfigBean;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.category.api.CourseFilterRepository;
import com.zalvator.jsnlpt.category.view.CourseConfigView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 公共课配置
 */

public class CourseConfigPresenter extends BasePresenter<CourseConfigView, CourseFilterRepository> {

    public void loadCourses(List<DictionaryBean> list, String keyword, int pageNum, int pageSize) {
        // The dictionary list, keyword and paging values are forwarded unchanged. Only the page's
        // records reach the view, not the page object itself.
        rx.Subscription subscription = getModel().fetchFilteredCourses(list, keyword, pageNum, pageSize).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<CourseItemBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<CourseItemBean> newsBean) {
                        super.onSuccess(newsBean);
                        getViewProxy().showCourses(newsBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showCourseError(e);
                    }
                });
        // The subscription joins the inherited composite so it can be unsubscribed with the rest.
        compositeSubscription.add(subscription);
    }

    public void unsubscribe() {
        // This starts a new request rather than cancelling one. It fetches the course
        // configuration list and passes it whole to showConfigs.
        rx.Subscription subscription = getModel().fetchCourseConfigs()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<CourseConfigBean>>() {
                    @Override
                    public void onSuccess(List<CourseConfigBean> beans) {
                        super.onSuccess(beans);
                        getViewProxy().showConfigs(beans);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Config failures use showConfigError, separate from showCourseError.
                        getViewProxy().showConfigError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
