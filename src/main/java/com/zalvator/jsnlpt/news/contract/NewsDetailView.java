/*
 * Callbacks NewsDetailPresenter uses to deliver a news item or a research result. Errors from both
 * loads arrive at the one showError.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.network.exception.ApiException;

public interface NewsDetailView extends MvpView {

    void showNews(NewsBean data);

    void showResearchResult(ResearchResultBean data);

    void showError(ApiException error);
}
