/*
 * Builds the paged research-achievement list request from pageNum and pageSize only, and passes it
 * through ParamsBuilder.build and ApiClient's wrap. The Observable emits a PageBaseBean, whose
 * records ResearchResultPresenter hands to the view.
 */
package com.zalvator.jsnlpt.news.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.news.contract.BaseResearchResultView;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class ResearchResultApi implements BaseResearchResultView {

    public rx.Observable<PageBaseBean<ResearchResultBean>> fetchResearchResults(int page, int size){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", size);
        return ApiClient.getOkHttpClient().wrap(ApiClient.createService(ApiService.class).queryResearchAchievementList(ParamsBuilder.build(params)));
    }
}
