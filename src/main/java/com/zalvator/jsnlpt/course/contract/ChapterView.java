/*
 * Callbacks that ChapterPresenter calls on the chapter screen: a success method and an error
 * method for the chapter list, and the same pair for the file-URL lookup.
 */
package com.zalvator.jsnlpt.course.contract;

import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface ChapterView extends MvpView {
    void showChapters(List<CourseChapterBean> chapters);

    void showChaptersError(ApiException e);

    void showFileUrl(String fileUrl, String title);

    void showFileError(ApiException e);
}
