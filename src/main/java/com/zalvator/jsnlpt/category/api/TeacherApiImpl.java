/*
 * Requests the teacher page for one program and returns the paged result as an Observable, sending
 * the program id under the key baseTrainingId.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.category.view.TeacherModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class TeacherApiImpl implements TeacherModel {

    public rx.Observable<PageBaseBean<TeacherBean>> getTeachers(String programsId) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("baseTrainingId", programsId);
        // Page and size are fixed, so only the first page is requested, with a page size of 100.
        // type is always 1.
        paramsMap.put("pageNum", 1);
        paramsMap.put("pageSize", 100);
        paramsMap.put("type", 1);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getTeacherPage(ParamsBuilder.build(paramsMap)));
    }
}
