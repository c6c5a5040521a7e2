/*
 * Runs two parameterless queries, each wrapped by the client's request method: the learning
 * statistics bean from getMyLearnStatistics and an Integer count from getUnreadMsgTotalStatistics.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LearnStatisticsBean;
import com.zalvator.jsnlpt.learn.contract.StatisticsModel;
import com.zalvator.network.ApiClient;

/**
 * 学习情况统计的Model实现类
 */
public class StatisticsRepository implements StatisticsModel {

    public rx.Observable<LearnStatisticsBean> fetchStatistics() {
        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .getMyLearnStatistics());
    }

    /**
     * The count is read from getUnreadMsgTotalStatistics, and its Integer type matches what
     * StatisticsView.showCount takes.
     */
    public rx.Observable<Integer> fetchLearnCount() {
        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .getUnreadMsgTotalStatistics());
    }
}
