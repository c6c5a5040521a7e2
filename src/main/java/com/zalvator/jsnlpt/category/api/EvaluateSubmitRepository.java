/*
 * Creates and edits course evaluations. Each call returns the server's reply as an Observable of
 * String.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.category.view.EvaluateSubmitModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class EvaluateSubmitRepository implements EvaluateSubmitModel {
    /**
     * A new evaluation is keyed by course, sent as trainingCourseId, and by type, together with
     * starNum and content.
     */
    public Observable<String> submitEvaluate(String courseId,
                                                 String content, int starNum, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingCourseId", courseId);
        params.put("starNum", starNum);
        params.put("content", content);
        params.put("type", type);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .addComment(ParamsBuilder.build(params)));

    }

    /**
     * An edit is keyed by the evaluation id only. Course and type are not sent, so this call
     * cannot change them.
     */
    public Observable<String> updateEvaluate(String id, String content,
                                             int starNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("starNum", starNum);
        params.put("content", content);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .editComment(ParamsBuilder.build(params)));
    }
}
