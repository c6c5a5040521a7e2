/*
 * Callbacks a statistics screen implements, in two independent pairs: a LearnStatisticsBean or its
 * ApiException, and an Integer count or its ApiException.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LearnStatisticsBean;
import com.zalvator.network.exception.ApiException;

/**
 * 学习情况统计的View接口
 */
public interface StatisticsView extends MvpView {

    void showStatistics(LearnStatisticsBean statistics);

    void showStatisticsError(ApiException e);

    void showCount(Integer count);

    void showCountError(ApiException e);
}
