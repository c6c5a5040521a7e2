/*
 * Fetches the document list for one training program as a plain List rather than a page wrapper.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.TrainingDataBean;
import com.zalvator.jsnlpt.category.view.TrainingDataModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingDataRepository implements TrainingDataModel {
    public Observable<List<TrainingDataBean>> fetchTrainingData(String programId) {
        Map<String, Object> param = new HashMap<>();
        // The program id is sent as trainingProgramsId, and no paging keys are added.
        param.put("trainingProgramsId", programId);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getTrainDocumentList(ParamsBuilder.build(param)));
    }
}
