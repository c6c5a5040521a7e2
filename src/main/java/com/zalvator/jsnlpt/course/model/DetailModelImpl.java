/*
 * Builds parameter maps for the course detail screen and wraps each ApiService call in an
 * observable through the shared client. The three methods are independent and hold no state, and
 * DetailPresenter decides which of them to call.
 */
package com.zalvator.jsnlpt.course.model;

import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.course.contract.DetailModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class DetailModelImpl implements DetailModel {

    /**
     * Sends the course id as id to the addMyCourse endpoint; DetailPresenter ignores the returned
     * string and only signals success.
     */
    public rx.Observable<String> fetchDetailText(String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", courseId);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.addMyCourse(ParamsBuilder.build(params)));
    }

    public rx.Observable<CourseDetailBean> fetchCourseDetail(String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", courseId);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.queryCourseBasicsInformation(ParamsBuilder.build(params)));
    }

    /**
     * Records a browse entry from the caller's ip, the course id under trainingNewsCourseId, and a
     * fixed type of 2.
     */
    public rx.Observable<String> reportCourseStudy(String ip, String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("ip", ip);
        params.put("trainingNewsCourseId", courseId);
        params.put("type", 2);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.addBrowseRecord(ParamsBuilder.build(params)));
    }
}
