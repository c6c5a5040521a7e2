/*
 * Callbacks for a schedule screen showing schedules and their nested CourseBean items. Each of the
 * two lists has its own error callback.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface TrainingScheduleView extends MvpView {

    void showSchedules(List<TrainingScheduleBean> schedules);

    void showScheduleError(ApiException throwable);

    void showCourses(List<TrainingScheduleBean.CourseBean> courses);

    void showCourseError(ApiException throwable);
}
