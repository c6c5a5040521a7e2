/*
 * Callbacks for a course list screen. There are separate success and error paths for courses and
 * for dictionary entries, matching the two fetches in CourseRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface CourseView extends MvpView {

    void showCourses(List<CourseItemBean> items);

    void showCourseError(ApiException exception);

    void showDictionaries(List<DictionaryBean> dictionaries);

    void showDictionaryError(ApiException exception);
}
