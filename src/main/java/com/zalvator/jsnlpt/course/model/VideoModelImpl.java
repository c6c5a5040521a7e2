/*
 * Supplies each network call the video screen needs: course detail, chapter list, file URL,
 * progress reporting and saved learning data. Every method except reportVideo builds a parameter
 * map, creates an ApiService and hands the call to the shared client's execute. Each one returns
 * an Rx observable that VideoPresenter subscribes to. The class keeps no state between calls.
 */
package com.zalvator.jsnlpt.course.model;

import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.bean.VideoLearnInfoBean;
import com.zalvator.jsnlpt.bean.VideoReportBean;
import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.course.contract.VideoModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoModelImpl implements VideoModel {

    /**
     * Same request as DetailModelImpl.fetchCourseDetail, with the id under the key id.
     */
    public rx.Observable<CourseDetailBean> fetchCourseDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.queryCourseBasicsInformation(ParamsBuilder.build(params)));
    }

    public rx.Observable<List<CourseChapterBean>> fetchChapters(String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.getCourseChapterList(ParamsBuilder.build(params)));
    }

    public rx.Observable<String> fetchFileUrl(String fileName) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.getOfficeFileOnlineUrl(ParamsBuilder.build(params)));
    }

    /**
     * The bean is passed straight to learnDataAcquisition rather than through a ParamsBuilder map,
     * so no parameter map is built here.
     */
    public rx.Observable<VideoReportBean> reportVideo(VideoReportBean videoReportBean) {
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.learnDataAcquisition(videoReportBean));
    }

    /**
     * The key is resourceId while the parameter is resourcesId; VideoPresenter passes its video id
     * in here.
     */
    public rx.Observable<VideoLearnInfoBean> fetchVideoLearnInfo(String courseId, String resourcesId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("resourceId", resourcesId);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.getCourseLearnData(ParamsBuilder.build(params)));
    }
}
