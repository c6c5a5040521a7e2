/*
 * Fetches a page of enrollment records through getMyEnrollRecordPage, optionally narrowed to one
 * learning status. The parameters go into a fresh map, ParamsBuilder converts it, and the client's
 * request method wraps the call.
 */
package com.zalvator.jsnlpt.learn.repository;

import android.text.TextUtils;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LearnProgramBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.LearnProgramModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习项目的Model实现类
 */
public class LearnProgramRepository implements LearnProgramModel {

    public rx.Observable<PageBaseBean<LearnProgramBean>> fetchLearnPrograms(String learnStatus, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        List<String> learnStatusList = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so for either value the learnStatusList key
        // is left out and only pageNum and pageSize are sent. For learnStatus "A", the map holds
        // learnStatusList ["A"] alongside the paging values.
        if (!TextUtils.isEmpty(learnStatus)) {
            learnStatusList.add(learnStatus);
            params.put("learnStatusList", learnStatusList);
        }

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .getMyEnrollRecordPage(ParamsBuilder.build(params)));
    }
}
