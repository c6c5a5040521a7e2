/*
 * Callbacks NewsListPresenter uses to deliver one page of news records or a request error.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface NewsListView extends MvpView {

    void showNewsList(List<NewsBean> data);

    void showError(ApiException error);
}
