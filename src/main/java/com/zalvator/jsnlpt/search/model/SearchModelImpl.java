/*
 * Builds the request for each search category and returns the network call as an Observable. Each
 * method puts its paging values and keyword into a map and turns it into the request body with
 * ParamsBuilder.build. It then picks the endpoint on a service created by ApiClient and hands the
 * call to ApiClient's OkHttp client to execute. No state is kept between calls, so the methods can
 * be called in any order. Argument order differs: getLiveList and getHomeTrainList take the
 * keyword last, while the others take it first.
 */
package com.zalvator.jsnlpt.search.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.api.LiveApiService;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.bean.SearchAllBean;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.search.contract.SearchModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModelImpl implements SearchModel {

    /**
     * 搜索直播
     */
    public Observable<LiveItemBean> getLiveList(int pageNum, int pageSize, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The live search filter nests JSON: status is an array of 0, 1 and 2, so rooms in any of
        // those three states match. It also holds a fixed liveCategory of 2 and the keyword as the
        // title.
        JsonObject filter = new JsonObject();
        JsonArray status = new JsonArray();
        status.add(0);
        status.add(1);
        status.add(2);
        filter.add("status", status);
        filter.addProperty("liveCategory", 2);
        filter.addProperty("title", key);
        map.put("filter", filter);
        // Sort keys go in their own JSON object next to filter, with the fixed values statusSort 0
        // and startTime 1.
        JsonObject sort = new JsonObject();
        sort.addProperty("statusSort", 0);
        sort.addProperty("startTime", 1);
        map.put("sort", sort);
        return ApiClient.getOkHttpClient()
                .execute(ApiClient.createService(LiveApiService.class).listLiveRooms(ParamsBuilder.build(map)));
    }

    public Observable<PageBaseBean<TrainingBaseBean>> getTrainingList(String keyword, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("baseName", keyword);
        // isHome is sent as a fixed 1 alongside the name keyword; callers cannot change it.
        params.put("isHome", 1);
        return ApiClient.getOkHttpClient()
                .execute(ApiClient.createService(ApiService.class).getBasePage(ParamsBuilder.build(params)));
    }

    public Observable<PageBaseBean<CourseItemBean>> getCourseList(String keyword, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("courseName", keyword);
        return ApiClient.getOkHttpClient().execute(
                ApiClient.createService(ApiService.class).queryCourseResourceList(ParamsBuilder.build(params)));
    }

    public Observable<PageBaseBean<HomeTrainBean>> getHomeTrainList(int pageNum, int pageSize, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("trainingName", keyword);
        // orderBy and status are fixed at 1 and 3 for every home-training search; only the name
        // and paging vary.
        map.put("orderBy", 1);
        map.put("status", 3);
        return ApiClient.getOkHttpClient()
                .execute(ApiClient.createService(ApiService.class).getTrainingPage(ParamsBuilder.build(map)));
    }

    public Observable<PageBaseBean<ResearchResultBean>> getResearchList(String keyword, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("titleKey", keyword);
        return ApiClient.getOkHttpClient().execute(
                ApiClient.createService(ApiService.class).queryResearchAchievementList(ParamsBuilder.build(map)));
    }

    /**
     * The all-in-one search takes no paging: only the keyword goes out, and the reply is a plain
     * list rather than a page.
     */
    public Observable<List<SearchAllBean>> getSearchAll(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchContent", keyword);
        return ApiClient.getOkHttpClient()
                .execute(ApiClient.createService(ApiService.class).listAllSearch(ParamsBuilder.build(map)));
    }
}
