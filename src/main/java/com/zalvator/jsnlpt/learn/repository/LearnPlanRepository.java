/*
 * Backs the two halves of the learning plan screen. One plan is fetched by programsId through
 * getMyScheduleListForApp, and a parameterless FilterBean list comes from getMyProgramsList. Both
 * calls are wrapped by the client's request method and do not depend on each other.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LearnPlanBean;
import com.zalvator.jsnlpt.learn.contract.LearnPlanModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习计划的Model实现类
 */
public class LearnPlanRepository implements LearnPlanModel {

    /**
     * programsId is the only parameter and goes into the map as given; HashMap accepts a null
     * value.
     */
    public rx.Observable<LearnPlanBean> fetchLearnPlan(String programsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("programsId", programsId);
        return ApiClient.getOkHttpClient().request(ApiClient.createService(ApiService.class).getMyScheduleListForApp(ParamsBuilder.build(params)));
    }

    public rx.Observable<List<FilterBean>> fetchFilters() {
        return ApiClient.getOkHttpClient().request(ApiClient.createService(ApiService.class).getMyProgramsList());
    }
}
