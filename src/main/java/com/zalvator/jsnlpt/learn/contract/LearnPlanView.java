/*
 * Callbacks a learning plan screen implements, in two independent pairs: one pair takes a single
 * LearnPlanBean or its ApiException, the other the FilterBean list or its ApiException.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LearnPlanBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 学习计划的View接口
 */
public interface LearnPlanView extends MvpView {

    void showLearnPlan(LearnPlanBean learnPlan);

    void showLearnPlanError(ApiException e);

    void showFilters(List<FilterBean> filters);

    void showFiltersError(ApiException e);
}
