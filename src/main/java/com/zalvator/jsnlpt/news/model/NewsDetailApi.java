/*
 * Builds three requests: a news detail by id, a browse record, and a research-result detail by id.
 * Each method puts its arguments in a map and converts it with ParamsBuilder.build. It then passes
 * the ApiService call through ApiClient's wrap and returns the Observable that NewsDetailPresenter
 * subscribes to.
 */
package com.zalvator.jsnlpt.news.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.news.contract.BaseNewsDetailView;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailApi implements BaseNewsDetailView {

    public rx.Observable<NewsBean> fetchNews(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return ApiClient.getOkHttpClient().wrap(ApiClient.createService(ApiService.class).getNewsDetail(ParamsBuilder.build(params)));
    }

    /**
     * Sends the caller's ip, with the news id under trainingNewsCourseId and type fixed at 1.
     * NewsDetailPresenter ignores the returned string.
     */
    public rx.Observable<String> recordNewsView(String ip, String newsId){
        Map<String, Object> params = new HashMap<>();
        params.put("ip", ip);
        params.put("trainingNewsCourseId", newsId);
        params.put("type", 1);
        return ApiClient.getOkHttpClient().wrap(ApiClient.createService(ApiService.class).addBrowseRecord(ParamsBuilder.build(params)));
    }

    public rx.Observable<ResearchResultBean> fetchResearchResult(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return ApiClient.getOkHttpClient().wrap(ApiClient.createService(ApiService.class).queryResearchAchievementInfo(ParamsBuilder.build(params)));
    }
}
