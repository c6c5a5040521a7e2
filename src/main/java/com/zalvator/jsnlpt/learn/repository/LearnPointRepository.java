/*
 * Fetches a page of learning point records. pageNum and pageSize go into a fresh map,
 * ParamsBuilder converts it for getMyEnrollRecordScorePage, and the client's request method wraps
 * the call.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LearnPointBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.LearnPointModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习积分的Model实现类
 */
public class LearnPointRepository implements LearnPointModel {

    /**
     * The paging values are not checked here, so zero or negative values reach ParamsBuilder
     * unchanged as boxed Integers.
     */
    public rx.Observable<PageBaseBean<LearnPointBean>> fetchLearnPoints(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .getMyEnrollRecordScorePage(ParamsBuilder.build(params)));
    }
}
