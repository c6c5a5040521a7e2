/*
 * Requests a page of news through NewsListApi and passes on only the records of the PageBaseBean
 * to showNewsList. Failures reach showError after LoginRedirectCallback's own handling. The
 * request is kept in the inherited subscription.
 */
package com.zalvator.jsnlpt.news.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.news.contract.NewsListView;
import com.zalvator.jsnlpt.news.model.NewsListApi;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class NewsListPresenter extends BasePresenter<NewsListView, NewsListApi> {

    public void loadNewsList(int page, int size, String detailId){
        Subscription request = getModel().fetchNewsList(page, size, detailId).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<NewsBean>>(){
                    @Override
                    public void onSuccess(PageBaseBean<NewsBean> response) {
                        super.onSuccess(response);
                        // The view receives only the records list; other fields of the page
                        // wrapper do not reach it.
                        getView().showNewsList(response.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getView().showError(apiException);
                    }
                });
        subscription.add(request);
    }
}
