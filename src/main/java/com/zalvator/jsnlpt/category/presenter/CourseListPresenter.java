/*
 * Feeds the home screen three independent sections from a HomeRepository: courses by category,
 * teachers, and offline trainings by category. Each loader subscribes with the default transformer
 * and a LoginRedirectCallback, and runs the base handler first. It then passes only the page
 * records to its own show method, and reports errors through an error method of its own section.
 * Each subscription is added to the inherited compositeSubscription.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.category.api.HomeRepository;
import com.zalvator.jsnlpt.category.view.HomeCoursesView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * 首页操作P层
 */

public class CourseListPresenter extends BasePresenter<HomeCoursesView, HomeRepository> {

    /**
     * 加载公共精品线上课程
     */
    public void loadCourses(String category) {
        rx.Subscription subscription = getModel().fetchHomeCourses(category)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<CourseItemBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<CourseItemBean> data) {
                        super.onSuccess(data);
                        // Records go to showCourses. Errors use showCourseError, which is distinct
                        // from the error methods of the other two sections.
                        getViewProxy().showCourses(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showCourseError(e);
                    }
                });
        // The subscription is kept in the composite so the request can be unsubscribed with the
        // presenter's others.
        compositeSubscription.add(subscription);
    }

    /**
     * 加载精品教师
     */
    public void loadTeachers(String token) {
        // The token argument is passed straight to fetchHomeTeachers and is the only input to this
        // request.
        rx.Subscription subscription = getModel().fetchHomeTeachers(token)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<TeacherBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<TeacherBean> data) {
                        super.onSuccess(data);
                        // Only the page's records reach showTeachers.
                        getViewProxy().showTeachers(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showTeacherError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 加载线下培训课程
     */
    public void loadTrainings(String category) {
        // This takes the same kind of category string as loadCourses but makes a different
        // repository call, fetchHomeTrains. Its records go to showHomeTrains.
        rx.Subscription subscription = getModel().fetchHomeTrains(category)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<HomeTrainBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<HomeTrainBean> data) {
                        super.onSuccess(data);
                        getViewProxy().showHomeTrains(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Training failures use showHomeError, after the base handler.
                        getViewProxy().showHomeError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
