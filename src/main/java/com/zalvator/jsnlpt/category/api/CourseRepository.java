/*
 * Fetches a paged course list with optional course type and base filters, and a data dictionary
 * list by type, through the shared ApiClient service.
 */
package com.zalvator.jsnlpt.category.api;

import android.text.TextUtils;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.category.view.CourseModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseRepository implements CourseModel {

    /**
     * The value argument goes out as sortType and dictionary goes out as courseTypeId.
     */
    public Observable<PageBaseBean<CourseItemBean>> fetchCoursePage(String baseTrainId, String dictionary, String value,
                                                                        int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("sortType", value);
        // TextUtils.isEmpty is true for null and for "". In either case the key is left out of the
        // map, and the same holds for baseId below.
        if (!TextUtils.isEmpty(dictionary)) {
            params.put("courseTypeId", dictionary);
        }
        if (!TextUtils.isEmpty(baseTrainId)) {
            params.put("baseId", baseTrainId);
        }
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).queryCourseResourceList(ParamsBuilder.build(params)));
    }

    /**
     * The type is passed straight to the service method, with no parameter map.
     */
    public Observable<List<DictionaryBean>> fetchDictionary(String type) {
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getDataDictionaryList(type));
    }
}
