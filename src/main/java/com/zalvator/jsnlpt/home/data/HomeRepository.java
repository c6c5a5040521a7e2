/*
 * Home screen model that turns each section into one network call. Every method creates a service
 * from ApiService through ApiClient.createService and hands that call to the shared client's
 * request method, returning the resulting Observable without subscribing to it. Paged methods
 * always ask for page 1 with a fixed page size, so the home screen only shows the first few items.
 * Query parameters are collected in a map and converted by ParamsBuilder.build before they reach
 * the endpoint.
 */
package com.zalvator.jsnlpt.home.data;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeBannerBean;
import com.zalvator.jsnlpt.bean.HomeStatisticsBean;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.home.contract.HomeDataSource;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRepository implements HomeDataSource {

    public Observable<List<HomeBannerBean>> fetchBanners(){
        return ApiClient.getOkHttpClient()
                //创建本次网络请求的实类
                .request(ApiClient.createService(ApiService.class)
                        //网络请求接口
                        .getBannerList());
    }

    /**
     * Shares its endpoint with fetchFeatured; the two differ only in type, which is 0 here and 1
     * there. Page 1 with pageSize 3 asks for three entries.
     */
    public Observable<PageBaseBean<CourseItemBean>> fetchCourses(){
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 3);
        params.put("type", 0);
        return ApiClient.getOkHttpClient()
              .request(ApiClient.createService(ApiService.class).getSelectedCourseList(ParamsBuilder.build(params)));
    }

    public Observable<HomeStatisticsBean> fetchStatistics(){
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getHomeDataStatistics());
    }

    /**
     * Takes no parameters, so the training list is not tied to a user id passed in here.
     */
    public Observable<HomeStudyPlanBean> fetchStudyPlan(){
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getMyTrainingList());
    }

    /**
     * Asks for page 1 of type 0 with pageSize 2, one item fewer than the course and research
     * requests.
     */
    public Observable<PageBaseBean<NewsBean>> fetchNews(){
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 2);
        params.put("type", 0);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getHomeNewsList(ParamsBuilder.build(params)));
    }

    /**
     * Unlike the course and news requests, no type parameter is sent, only page 1 with pageSize 3.
     */
    public Observable<PageBaseBean<ResearchResultBean>> fetchResearch(){
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 3);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).queryResearchAchievementList(ParamsBuilder.build(params)));
    }

    /**
     * Same endpoint and page as fetchCourses, but with type 1.
     */
    public Observable<PageBaseBean<CourseItemBean>> fetchFeatured(){
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 3);
        params.put("type", 1);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getSelectedCourseList(ParamsBuilder.build(params)));
    }

    /**
     * The endpoint yields a single Integer instead of a bean.
     */
    public Observable<Integer> fetchCount(){
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getOnlineCount());
    }

    /**
     * This is the only request built from a caller value: the argument is sent as the userId
     * parameter.
     */
    public Observable<List<HomeTrainBean>> fetchTrains(String userID){
        final Map<String, Object> params = new HashMap<>();
        params.put("userId", userID);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getProgramsRecommendList(ParamsBuilder.build(params)));
    }
}
