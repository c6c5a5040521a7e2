/*
 * Callbacks a dictionary screen implements: one receives the list of DictionaryBean entries, the
 * other the ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 数据字段的View接口
 */
public interface DictionaryView extends MvpView {

    void showDictionary(List<DictionaryBean> dictionaries);

    void showDictionaryError(ApiException e);
}
