/*
 * Drives the course detail screen from DetailModelImpl. loadDetailText and loadCourseDetail
 * forward results and errors to DetailView, while reportStudy sends a browse record whose outcome
 * never reaches the view. Each request is subscribed with a LoginRedirectCallback and stored in
 * the inherited subscription collection. The three calls share no state and can be made in any
 * order.
 */
package com.zalvator.jsnlpt.course.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.course.contract.DetailView;
import com.zalvator.jsnlpt.course.model.DetailModelImpl;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class DetailPresenter extends BasePresenter<DetailView, DetailModelImpl> {

    public void loadDetailText(String id) {
        // Bound through bindObject with the view proxy, like loadCourseDetail below.
        Subscription subscribe = getModel().fetchDetailText(id).compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The returned string is discarded, so the view only learns that the
                        // request succeeded.
                        getViewProxy().showDetailText();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showDetailTextError(e);
                    }
                });
        subscription.add(subscribe);
    }

    public void loadCourseDetail(String courseId) {
        Subscription subscribe = getModel().fetchCourseDetail(courseId).compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean bean) {
                        super.onSuccess(bean);
                        // The bean is forwarded unchanged after the base callback handling has
                        // run.
                        getViewProxy().showCourseDetail(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showCourseDetailError(e);
                    }
                });
        // Like the other loads, the subscription is kept so it stays attached to this presenter.
        subscription.add(subscribe);
    }

    /**
     * ip and courseId go straight to the model with no checks here.
     */
    public void reportStudy(String ip, String courseId) {
        // Default transformer here, unlike the two bindObject loads above.
        Subscription subscribe = getModel().reportCourseStudy(ip, courseId).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Only the base callback handling runs, and the result string is dropped.
                        super.onSuccess(result);
                        // Silent success for report
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The base handling still runs on failure even though the view is not
                        // told.
                        super.onFailure(e);
                        // Silent failure for report
                    }
                });
        subscription.add(subscribe);
    }
}
