/*
 * Runs the three NewsDetailApi requests for a NewsDetailView, each through
 * RxTransformers.defaultTransformer and added to the inherited subscription. loadNews and
 * loadResearchResult send failures to the same showError, so the callback alone does not say which
 * load failed. recordNewsView leaves its outcome to LoginRedirectCallback and never calls the
 * view.
 */
package com.zalvator.jsnlpt.news.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.news.contract.NewsDetailView;
import com.zalvator.jsnlpt.news.model.NewsDetailApi;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView, NewsDetailApi> {

    /**
     * newsId is sent to the detail request as its id parameter.
     */
    public void loadNews(String newsId) {
        Subscription request = getModel().fetchNews(newsId).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<NewsBean>() {
                    @Override
                    public void onSuccess(NewsBean response) {
                        super.onSuccess(response);
                        getView().showNews(response);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getView().showError(apiException);
                    }
                });
        subscription.add(request);
    }

    /**
     * Success and failure reach only the LoginRedirectCallback base methods, so the view never
     * learns whether the browse record was saved.
     */
    public void recordNewsView(String ip, String newsId){
        Subscription request = getModel().recordNewsView(ip, newsId).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>(){
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                    }
                });
        subscription.add(request);
    }

    /**
     * The fetched record goes to showResearchResult; a failure goes to showError, just as in
     * loadNews.
     */
    public void loadResearchResult(String id) {
        Subscription request = getModel().fetchResearchResult(id).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<ResearchResultBean>() {
                    @Override
                    public void onSuccess(ResearchResultBean response) {
                        super.onSuccess(response);
                        getView().showResearchResult(response);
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
