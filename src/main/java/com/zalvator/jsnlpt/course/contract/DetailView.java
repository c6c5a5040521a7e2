/*
 * Callbacks that DetailPresenter calls: course detail with its error, and a no-argument success
 * signal with its error for the detail-text request.
 */
package com.zalvator.jsnlpt.course.contract;

import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface DetailView extends MvpView {
    void showCourseDetail(CourseDetailBean courseDetailBean);

    void showCourseDetailError(ApiException e);

    void showDetailText();

    void showDetailTextError(ApiException e);
}
