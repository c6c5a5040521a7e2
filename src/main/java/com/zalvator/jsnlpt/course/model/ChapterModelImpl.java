/*
 * Builds request parameter maps for the chapter screen and turns them into Rx observables through
 * ApiService and the shared client's execute. Each method creates a fresh service per call, and
 * the class holds no state.
 */
package com.zalvator.jsnlpt.course.model;

import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.course.contract.ChapterModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterModelImpl implements ChapterModel {

    /**
     * Sends the course id under the key courseId to the chapter-list endpoint.
     */
    public rx.Observable<List<CourseChapterBean>> fetchChapters(String courseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.getCourseChapterList(ParamsBuilder.build(params)));
    }

    /**
     * The file name goes under fileName, and the observable emits the online URL string for the
     * office file.
     */
    public rx.Observable<String> fetchFileUrl(String fileName) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        ApiService service = ApiClient.createService(ApiService.class);
        return ApiClient.getOkHttpClient().execute(service.getOfficeFileOnlineUrl(ParamsBuilder.build(params)));
    }
}
