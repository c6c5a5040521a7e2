/*
 * Loads dictionary entries for one dicValue by passing it straight to getDataDictionaryList, with
 * no parameter map or ParamsBuilder, and wrapping that call with the client's request method.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.learn.contract.DictionaryModel;
import com.zalvator.network.ApiClient;

import java.util.List;

/**
 * 数据字段的Model实现类
 */
public class DictionaryRepository implements DictionaryModel {

    public rx.Observable<List<DictionaryBean>> fetchDictionary(String dicValue) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getDataDictionaryList(dicValue));
    }
}
