/*
 * Fetches one page of teachers for a training base, filtered by type.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.category.view.TeacherModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class TeacherRepository implements TeacherModel {
    /**
     * trainingId goes out as baseTrainingId. HomeRepository uses the same key for its home teacher
     * list, which is this request fixed at pageNum 1, pageSize 3 and type 0.
     */
    public Observable<PageBaseBean<TeacherBean>> fetchTeachers(String trainingId, int type, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("baseTrainingId", trainingId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", type);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getTeacherPage(ParamsBuilder.build(params)));
    }
}
