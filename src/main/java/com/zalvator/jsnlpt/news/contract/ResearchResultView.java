/*
 * Callbacks ResearchResultPresenter uses to give ResearchResultActivity one page of records or a
 * request error.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface ResearchResultView extends MvpView {

    void showResearchResults(List<ResearchResultBean> data);

    void showError(ApiException error);
}
