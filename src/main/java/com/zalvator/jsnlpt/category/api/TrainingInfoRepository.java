/*
 * Fetches one training base by id. The request matches TrainingDetailRepository; only the model
 * interface differs.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.view.TrainingInfoModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class TrainingInfoRepository implements TrainingInfoModel {
    public Observable<TrainingBaseBean> fetchTrainingInfo(String id) {
        Map<String, Object> param = new HashMap<>();
        // The id is the only key in the map.
        param.put("id", id);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getBaseDetail(ParamsBuilder.build(param)));
    }
}
