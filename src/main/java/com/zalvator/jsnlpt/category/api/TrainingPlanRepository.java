/*
 * Fetches pages of annual plans for one training base.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TrainingBasePlanBean;
import com.zalvator.jsnlpt.category.view.TrainingPlanModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class TrainingPlanRepository implements TrainingPlanModel {
    public Observable<PageBaseBean<TrainingBasePlanBean>> fetchTrainingPlans(String trainingBaseId, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The base id is sent as baseId whether or not it is null or empty, together with pageNum
        // and pageSize.
        params.put("baseId", trainingBaseId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getAnnualPlanPage(ParamsBuilder.build(params)));
    }
}
