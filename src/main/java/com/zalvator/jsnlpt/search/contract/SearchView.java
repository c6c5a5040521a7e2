/*
 * Callbacks the search presenter drives: a result list of any element type, or an API error.
 */
package com.zalvator.jsnlpt.search.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface SearchView extends MvpView {

    <T> void showResults(List<T> res);

    void onError(ApiException err);

}
