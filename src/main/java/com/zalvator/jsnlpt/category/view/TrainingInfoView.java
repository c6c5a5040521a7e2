/*
 * Callbacks for training info: one TrainingBaseBean on success, or an ApiException on failure.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface TrainingInfoView extends MvpView {
    void showTrainingInfo(TrainingBaseBean train);

    void showInfoError(ApiException throwable);
}
