/*
 * Callbacks for annual plans: a list of TrainingBasePlanBean items, or an ApiException.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.TrainingBasePlanBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface TrainingPlanView extends MvpView {

    void showPlans(List<TrainingBasePlanBean> plans);

    void showPlanError(ApiException throwable);
}
