/*
 * Fetches the detail of a single training base by id through getBaseDetail.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.view.TrainingDetailModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class TrainingDetailRepository implements TrainingDetailModel {
    public Observable<TrainingBaseBean> fetchTrainingDetail(String trainingId) {
        Map<String, Object> param = new HashMap<>();
        // Builds the same request as TrainingInfoRepository.fetchTrainingInfo: one id key to
        // getBaseDetail, returning a TrainingBaseBean.
        param.put("id", trainingId);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getBaseDetail(ParamsBuilder.build(param)));
    }
}
