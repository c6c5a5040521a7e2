/*
 * Callbacks for a teacher screen: a TeacherBean list on success, an ApiException on failure.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface TeacherView extends MvpView {
    void showTeachers(List<TeacherBean> teachers);

    void showTeacherError(ApiException throwable);
}
