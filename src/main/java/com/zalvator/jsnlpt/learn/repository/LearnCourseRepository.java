/*
 * Two paged course queries built the same way: a fresh map of pageNum and pageSize goes through
 * ParamsBuilder into one service call, which the client's request method wraps. The two methods
 * differ only in the endpoint they call.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.LearnCourseModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线课程的Model实现类
 */
public class LearnCourseRepository implements LearnCourseModel {

    /**
     * Sends the paging values to listFinishCourse and returns the same page wrapper type as
     * fetchLearnCourseHistory.
     */
    public rx.Observable<PageBaseBean<LearnCourseBean>> fetchLearnCourses(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .listFinishCourse(ParamsBuilder.build(params)));
    }

    /**
     * Takes the same parameters as fetchLearnCourses but sends them to listLearningCourse instead.
     */
    public rx.Observable<PageBaseBean<LearnCourseBean>> fetchLearnCourseHistory(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .listLearningCourse(ParamsBuilder.build(params)));
    }
}
