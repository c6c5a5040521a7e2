/*
 * Callbacks a course screen implements: one receives the list of LearnCourseBean items, the other
 * the ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 在线课程的View接口
 */
public interface LearnCourseView extends MvpView {

    void showCourses(List<LearnCourseBean> courses);

    void showCoursesError(ApiException e);
}
