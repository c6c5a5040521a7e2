/*
 * Loads three home page sections: trainings, teachers and courses. Each is requested as page 1 of
 * a small fixed size, so no paging arguments are taken. Each method builds its own map and returns
 * an Observable from the shared service.
 */
package com.zalvator.jsnlpt.category.api;

import android.text.TextUtils;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.category.view.HomeModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeRepository implements HomeModel {
    /**
     * Fixed query of page 1 with size 2, orderBy 1 and status 3. baseId is put even when id is
     * null or empty.
     */
    public Observable<PageBaseBean<HomeTrainBean>> fetchHomeTrains(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", 1);
        param.put("pageSize", 2);
        param.put("orderBy", 1);
        param.put("baseId", id);
        param.put("status", 3);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getTrainingPage(ParamsBuilder.build(param)));
    }

    /**
     * Here the id is sent as baseTrainingId, not baseId. Page 1 holds up to 3 teachers of type 0.
     */
    public Observable<PageBaseBean<TeacherBean>> fetchHomeTeachers(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("baseTrainingId", id);
        param.put("pageNum", 1);
        param.put("pageSize", 3);
        param.put("type", 0);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getTeacherPage(ParamsBuilder.build(param)));
    }

    public Observable<PageBaseBean<CourseItemBean>> fetchHomeCourses(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 2);
        // Unlike fetchHomeTrains, a null or empty id leaves baseId out of the map.
        if (!TextUtils.isEmpty(id)) {
            params.put("baseId", id);
        }
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).queryCourseResourceList(ParamsBuilder.build(params)));
    }
}
