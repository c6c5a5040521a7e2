/*
 * Callbacks for a training list: TrainingBaseBean items on success, or an ApiException on failure.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface TrainingListView extends MvpView {
    void showTrainingList(List<TrainingBaseBean> items);

    void showListError(ApiException throwable);
}
