/*
 * Callbacks for a screen showing course config settings and a course list. Each result has its own
 * error callback, so a failure of one request is reported apart from the other.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.CourseConfigBean;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface CourseConfigView extends MvpView {
    void showConfigs(List<CourseConfigBean> items);

    void showConfigError(ApiException exception);

    void showCourses(List<CourseItemBean> items);

    void showCourseError(ApiException exception);
}
