/*
 * Reads evaluations for a course: a summary from getStartNumList, the caller's own comment, and a
 * paged comment list. All three send the course id as trainingCourseId together with type. Calls
 * made with the same two arguments therefore query the same course and type.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.EvaluateAnalysisBean;
import com.zalvator.jsnlpt.bean.EvaluateBean;
import com.zalvator.jsnlpt.bean.MyEvaluateBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.category.view.EvaluateQueryModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class EvaluateQueryRepository implements EvaluateQueryModel {
    /**
     * Only courseId and type are sent, with no paging keys.
     */
    public Observable<EvaluateAnalysisBean> fetchEvaluateAnalysis(String courseId,
                                                                      int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingCourseId", courseId);
        params.put("type", type);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getStartNumList(ParamsBuilder.build(params)));
    }

    /**
     * Sends the same two keys as fetchEvaluateAnalysis, but routes them to getMyCommentDetail.
     */
    public Observable<MyEvaluateBean> fetchMyEvaluate(String courseId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("trainingCourseId", courseId);
        params.put("type", type);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getMyCommentDetail(ParamsBuilder.build(params)));
    }

    /**
     * Adds pageNum and pageSize to the same two keys. In this signature type comes last, after the
     * paging values, unlike the other two methods.
     */
    public Observable<PageBaseBean<EvaluateBean>> fetchEvaluatePage(
            String courseId, int pageNum, int pageSize, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("trainingCourseId", courseId);
        params.put("type", type);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getCommentPage(ParamsBuilder.build(params)));
    }

}
