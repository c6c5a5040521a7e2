/*
 * Builds the data-dictionary list request for a given code from ApiService and passes it through
 * ApiClient's wrap, returning an rx Observable. DictionaryPresenter subscribes to that Observable.
 */
package com.zalvator.jsnlpt.news.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.news.contract.BaseNewsView;
import com.zalvator.network.ApiClient;

import java.util.List;

public class DictionaryApi implements BaseNewsView {

    public rx.Observable<List<DictionaryBean>> fetchDictionary(String dictionaryCode) {
        return ApiClient.getOkHttpClient().wrap(ApiClient.createService(ApiService.class).getDataDictionaryList(dictionaryCode));
    }
}
