/*
 * Callbacks through which DictionaryPresenter hands a screen the loaded dictionary list or the
 * request error.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface DictionaryView extends MvpView {

    void showDictionaries(List<DictionaryBean> dictionaryBeans);

    void showError(ApiException error);
}
