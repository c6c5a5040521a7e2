/*
 * MvpView contract with paired callbacks for categories and regions, each taking a DictionaryBean
 * list or an ApiException, plus separate error callbacks for list and detail loads, an integer
 * count and a text message.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface DictionaryView extends MvpView {
    void showCategories(List<DictionaryBean> data);

    void showCategoryError(ApiException e);

    void showRegions(List<DictionaryBean> data);

    void showRegionError(ApiException e);

    void showListError(ApiException e);

    void showDetailError(ApiException e);

    void showCount(int size);

    void showMessage(String msg);
}
