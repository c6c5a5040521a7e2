/*
 * Callbacks for training documents: a list of TrainingDataBean items on success, or an
 * ApiException on failure.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TrainingDataBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface TrainingDataView extends MvpView {
    void showTrainingData(List<TrainingDataBean> items);

    void showError(ApiException throwable);
}
