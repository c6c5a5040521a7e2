/*
 * Callbacks for a home screen showing home trainings, simple trainings and dictionary entries. It
 * declares three error callbacks, each taking an ApiException.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.TrainingSimpleBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface HomeView extends MvpView {
    void showHomeTrains(List<HomeTrainBean> trains);

    void showHomeError(ApiException throwable);

    void showTrainError(ApiException throwable);

    void showSimpleTrainings(List<TrainingSimpleBean> trains);

    void showDictionaries(List<DictionaryBean> dictionaries);

    void showDictionaryError(ApiException throwable);
}
