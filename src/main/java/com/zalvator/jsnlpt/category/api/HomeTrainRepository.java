/*
 * Fetches pages of training bases flagged for the home screen.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.category.view.HomeTrainModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeTrainRepository implements HomeTrainModel {
    public Observable<PageBaseBean<TrainingBaseBean>> fetchHomeTrainPage(int pageNum, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        // isHome is fixed at 1 on every call; only the paging values come from the caller.
        param.put("isHome", 1);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getBasePage(ParamsBuilder.build(param)));
    }
}
