/*
 * Callbacks for the home sections that HomeRepository loads: courses, teachers and home trainings.
 * Each has its own error callback, so one failing section is reported without touching the others.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface HomeCoursesView extends MvpView {
    void showCourses(List<CourseItemBean> items);

    void showCourseError(ApiException exception);

    void showTeachers(List<TeacherBean> teachers);

    void showTeacherError(ApiException exception);

    void showHomeTrains(List<HomeTrainBean> trains);

    void showHomeError(ApiException exception);
}
