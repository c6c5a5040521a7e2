/*
 * Fetches a page of exam records for one user. The paging values and userId go into a fresh map,
 * ParamsBuilder turns it into the getMyExamPaperList argument, and the client's request method
 * wraps the call.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.ExamItemBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.ExamItemModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 考试的Model实现类
 */
public class ExamItemRepository implements ExamItemModel {

    /**
     * Each call builds its own map, so calls share no state. The ints are stored boxed as Integer
     * and the userId exactly as passed, null included.
     */
    public rx.Observable<PageBaseBean<ExamItemBean>> fetchExamItems(int pageNum, int pageSize, String userId) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .getMyExamPaperList(ParamsBuilder.build(params)));
    }
}
