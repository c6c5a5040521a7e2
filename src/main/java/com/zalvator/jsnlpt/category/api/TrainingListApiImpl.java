/*
 * Queries training lists and data dictionaries for the course-schedule model. The paged query
 * always sends status 3 and adds each optional filter only when its string is non-empty. The
 * no-argument overload fetches a simple list with a fixed isHome and status, and dictionaries are
 * looked up by category code.
 */
package com.zalvator.jsnlpt.category.api;

import android.text.TextUtils;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TrainingSimpleBean;
import com.zalvator.jsnlpt.category.view.CourseScheduleModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下培训课程表 service
 */
public class TrainingListApiImpl implements CourseScheduleModel {
    public rx.Observable<PageBaseBean<HomeTrainBean>> getTrainings(int pageNum, int pageSize, String sortField, String categories, String keyword) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("status", 3);

        // Each optional key is left out rather than sent empty. For example, sortField "" and
        // keyword "x" give a map with only pageNum, pageSize, status and trainingTheme.
        if (!TextUtils.isEmpty(sortField)) {
            paramsMap.put("orderBy", sortField);
        }

        if (!TextUtils.isEmpty(categories)) {
            paramsMap.put("baseId", categories);
        }

        if (!TextUtils.isEmpty(keyword)) {
            paramsMap.put("trainingTheme", keyword);
        }
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getTrainingPage(ParamsBuilder.build(paramsMap)));
    }

    public rx.Observable<List<TrainingSimpleBean>> getTrainings() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("isHome", 1);
        // status here is 0, not the 3 used by the paged query.
        paramsMap.put("status", 0);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getBaseSimpleList(ParamsBuilder.build(paramsMap)));
    }

    public rx.Observable<List<DictionaryBean>> getDictionaries(String cateCode) {
        // cateCode is passed as it is, without a parameter map.
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getDataDictionaryList(cateCode));
    }
}
