/*
 * Callbacks for a teacher list: a TeacherBean list or an ApiException. This is the same pair of
 * methods TeacherView declares.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface TeacherListView extends MvpView {
    void showTeachers(List<TeacherBean> teachers);

    void showTeacherError(ApiException throwable);
}
