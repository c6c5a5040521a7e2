/*
 * Callbacks for a training base detail: one TrainingBaseBean on success, or an ApiException on
 * failure.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface TrainingBaseDetailView extends MvpView {
    void showTrainingDetail(TrainingBaseBean train);

    void showDetailError(ApiException throwable);
}
