/*
 * Callbacks for a course detail screen: hide the loading state, or show an ApiException.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface CourseDetailView extends MvpView {
    void hideLoading();

    void showError(ApiException throwable);
}
