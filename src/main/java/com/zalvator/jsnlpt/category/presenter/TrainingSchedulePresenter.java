/*
 * Fetches training schedules for TrainingScheduleView in two shapes. loadCourseList calls
 * getProgramOfLine and merges every schedule's courses into one flat list. loadSchedules calls
 * getProgramOfOffLine and passes the nested schedules through untouched. Both apply the default
 * transformer and add their subscription to the inherited set.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.category.api.ScheduleApiImpl;
import com.zalvator.jsnlpt.category.view.TrainingScheduleView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class TrainingSchedulePresenter extends BasePresenter<TrainingScheduleView, ScheduleApiImpl> {

    /**
     * 加载所有班级的课程
     */
    public void loadCourseList(String requestBody) {
        rx.Subscription disposable = getModel().getProgramOfLine(requestBody)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<TrainingScheduleBean>>() {

                    @Override
                    public void onSuccess(List<TrainingScheduleBean> trainingScheduleBeans) {
                        super.onSuccess(trainingScheduleBeans);
                        // Flattens schedules into courses in schedule order. For example, two
                        // schedules holding 2 and 3 courses give one list of 5, with the first
                        // schedule's courses first. A null or empty response, or a schedule whose
                        // course list is null or empty, adds nothing.
                        List<TrainingScheduleBean.CourseBean> courseBeans = new ArrayList<>();
                        if (trainingScheduleBeans != null && trainingScheduleBeans.size() > 0) {
                            for (TrainingScheduleBean scheduleBean : trainingScheduleBeans) {
                                List<TrainingScheduleBean.CourseBean> childs = scheduleBean.getCourseList();
                                if (childs != null && childs.size() > 0) {
                                    courseBeans.addAll(childs);
                                }
                            }
                        }
                        // showCourses is called even when nothing was collected, so the view
                        // receives an empty list rather than no call.
                        getViewProxy().showCourses(courseBeans);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showCourseError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 加载班级及对应的课程列表
     *
     * @param requestBody 请求参数
     */
    public void loadSchedules(String requestBody) {
        rx.Subscription disposable = getModel().getProgramOfOffLine(requestBody)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<TrainingScheduleBean>>() {

                    @Override
                    public void onSuccess(List<TrainingScheduleBean> trainingScheduleBeans) {
                        super.onSuccess(trainingScheduleBeans);
                        // The nested list reaches the view exactly as received; no null or empty
                        // check happens here.
                        getViewProxy().showSchedules(trainingScheduleBeans);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showScheduleError(exception);
                    }
                });
        subscription.add(disposable);
    }
}
