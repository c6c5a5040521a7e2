/*
 * Builds the query map for a filtered, paged course list and fetches the course config settings.
 * Both methods return an Observable from the shared ApiClient service.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CourseConfigBean;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.category.view.CourseFilterModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFilterRepository implements CourseFilterModel {
    /**
     * Each selected DictionaryBean adds one entry, keyed by its dictionary key, with its id as the
     * value. A null or empty list sends only the paging and sort entries.
     */
    public Observable<PageBaseBean<CourseItemBean>> fetchFilteredCourses(List<DictionaryBean> dictionaries, String sortType,
                                                               int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("sortType", sortType);
        if (dictionaries != null && dictionaries.size() > 0) {
            for (DictionaryBean bean : dictionaries) {
                // A later put overwrites an earlier one with the same key. So two beans sharing a
                // dictionary key send only the last id, and a key named pageNum, pageSize or
                // sortType would replace that value.
                params.put(bean.getDictionaryKey(), bean.getId());
            }
        }
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).queryCourseResourceList(ParamsBuilder.build(params)));
    }

    public Observable<List<CourseConfigBean>> fetchCourseConfigs() {
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getCourseConfigSettings());
    }
}
