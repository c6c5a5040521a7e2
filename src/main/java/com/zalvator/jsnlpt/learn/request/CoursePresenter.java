/*
 * Fetches one page of courses, either the full listing or the user's history. Both methods report
 * to the same pair of view methods, showCourses and showCoursesError, so the view cannot tell
 * which request a result came from. Each method clears the shared subscriptions collection before
 * adding its new request, so a call of either kind replaces whatever this presenter held before.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.LearnCourseView;
import com.zalvator.jsnlpt.learn.repository.LearnCourseRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class CoursePresenter extends BasePresenter<LearnCourseView, LearnCourseRepository> {
    public void loadCourses(int pageNum, int pageSize) {
        // Unlike the other presenters in this package, subscriptions.clear() is called with no
        // argument before each new request is added.
        subscriptions.clear();
        rx.Subscription subscription = getModel().fetchLearnCourses(pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<LearnCourseBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<LearnCourseBean> data) {
                        super.onSuccess(data);
                        // Only the page's records are passed on; paging fields in the PageBaseBean
                        // are not given to the view.
                        getViewProxy().showCourses(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showCoursesError(apiException);
                    }
                });
        // The subscription is added after the clear above, so it sits alone in the collection
        // until the next load call.
        subscriptions.add(subscription);
    }

    public void loadMyCourses(int pageNum, int pageSize) {
        // This is the same clear as in loadCourses, so a history request and a full-listing
        // request also replace each other.
        subscriptions.clear();
        rx.Subscription subscription = getModel().fetchLearnCourseHistory(pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<LearnCourseBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<LearnCourseBean> data) {
                        super.onSuccess(data);
                        // History results go through showCourses, the same method the full listing
                        // uses.
                        getViewProxy().showCourses(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showCoursesError(apiException);
                    }
                });
        subscriptions.add(subscription);
    }
}
