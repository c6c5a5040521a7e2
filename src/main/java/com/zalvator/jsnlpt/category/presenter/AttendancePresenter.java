/*
 * Sends evaluate requests for a CourseDetailView through its repository, using two overloads of
 * loadAttendance. One overload calls submitEvaluate with a way and a Wi-Fi flag; the other calls
 * updateEvaluate with a status. Both use the no-loading binding transformer, report failure
 * through showError and keep the subscription in the inherited compositeSubscription.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.category.api.EvaluateSubmitRepository;
import com.zalvator.jsnlpt.category.view.CourseDetailView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class AttendancePresenter extends BasePresenter<CourseDetailView, EvaluateSubmitRepository> {

    public void loadAttendance(String token, String schedule, int way, int isWifi) {
        // token, schedule, way and isWifi are forwarded unchanged to submitEvaluate.
        rx.Subscription subscription = getModel().submitEvaluate(token, schedule, way, isWifi)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Success only hides the loading indicator; the returned string is not
                        // shown.
                        getViewProxy().hideLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // The base LoginRedirectCallback handler runs first, then the error goes
                        // to the view.
                        getViewProxy().showError(e);
                    }
                });
        // Adding the subscription to the inherited composite lets it be unsubscribed together with
        // the presenter's other requests.
        compositeSubscription.add(subscription);
    }

    public void loadAttendance(String token, String schedule, int status) {
        // This overload takes a status in place of way and isWifi and calls updateEvaluate. Its
        // success and failure handling is the same as the first overload.
        rx.Subscription subscription = getModel().updateEvaluate(token, schedule, status)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        getViewProxy().hideLoading();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showError(e);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
