/*
 * Builds the paged news-list request from a page number, a page size, a fixed type of 1 and a list
 * of dictionary detail ids. The map goes through ParamsBuilder.build and ApiClient's wrap.
 */
package com.zalvator.jsnlpt.news.model;

import android.text.TextUtils;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.news.contract.BaseNewsListView;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListApi implements BaseNewsListView {

    public rx.Observable<PageBaseBean<NewsBean>> fetchNewsList(int page, int size, String detailId) {
        Map<String, Object> params = new HashMap<>();
        // The id list is always sent: it is empty when detailId is null or empty, and holds that
        // one id otherwise.
        List<String> dataDictionaryDetailIds = new ArrayList<>();
        if (!TextUtils.isEmpty(detailId)){
            dataDictionaryDetailIds.add(detailId);
        }
        params.put("dataDictionaryDetailIds", dataDictionaryDetailIds);
        params.put("pageNum", page);
        params.put("pageSize", size);
        params.put("type", 1);

        return ApiClient.getOkHttpClient().wrap(ApiClient.createService(ApiService.class).getHomeNewsList(ParamsBuilder.build(params)));
    }

}
