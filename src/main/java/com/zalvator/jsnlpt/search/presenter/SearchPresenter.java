/*
 * Runs searches for the search screen and forwards their results to SearchView. Each load method
 * drops the subscriptions kept in compositeSubscription, asks SearchModelImpl for the category's
 * Observable and applies RxTransformers.defaultTransformer. It then subscribes a
 * LoginRedirectCallback: on success the records go to showResults, and on failure the ApiException
 * goes to onError. The new subscription is stored so a later load can drop it. Only the model call
 * and the field used for the list differ between methods.
 */
package com.zalvator.jsnlpt.search.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.bean.SearchAllBean;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.search.contract.SearchView;
import com.zalvator.jsnlpt.search.model.SearchModelImpl;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView, SearchModelImpl> {

    public void loadHomeTrain(int pageNum, int pageSize, String key) {
        // Clearing before subscribing drops the previous search's subscription, whatever its
        // category, so only the newest request is held in compositeSubscription.
        compositeSubscription.clear();
        Subscription subscribe = getModel().getHomeTrainList(pageNum, pageSize, key)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<HomeTrainBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<HomeTrainBean> pageBaseBean) {
                        // The base callback's onSuccess runs before the view is updated, so any
                        // handling it does comes first.
                        super.onSuccess(pageBaseBean);
                        // Only the page's records reach the view; the paging fields of the
                        // PageBaseBean are not passed on.
                        getViewProxy().showResults(pageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException err) {
                        // The base callback handles the failure first, then the same exception is
                        // handed to the view.
                        super.onFailure(err);
                        getViewProxy().onError(err);
                    }
                });
        // Stored after subscribe returns, so the next load's clear call can drop it.
        compositeSubscription.add(subscribe);
    }

    /**
     * Same flow as loadHomeTrain but for training bases; the keyword comes first here, while the
     * model's home-training call takes it last.
     */
    public void loadTraining(String keyword, int pageNum, int pageSize) {
        compositeSubscription.clear();
        Subscription subscribe = getModel().getTrainingList(keyword, pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<TrainingBaseBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<TrainingBaseBean> pageBaseBean) {
                        super.onSuccess(pageBaseBean);
                        getViewProxy().showResults(pageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException err) {
                        super.onFailure(err);
                        getViewProxy().onError(err);
                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * Course search; the keyword is sent as courseName.
     */
    public void loadCourse(String keyword, int pageNum, int pageSize) {
        compositeSubscription.clear();
        Subscription subscribe = getModel().getCourseList(keyword, pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<CourseItemBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<CourseItemBean> courseItemBeanPageBaseBean) {
                        super.onSuccess(courseItemBeanPageBaseBean);
                        getViewProxy().showResults(courseItemBeanPageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException err) {
                        super.onFailure(err);
                        getViewProxy().onError(err);
                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * The keyword comes first here, but getLiveList takes it last, so the values are reordered in
     * the model call below.
     */
    public void loadLive(String key, int pageNum, int pageSize) {
        compositeSubscription.clear();
        Subscription subscribe = getModel().getLiveList(pageNum, pageSize, key).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<LiveItemBean>() {
                    @Override
                    public void onSuccess(LiveItemBean liveItemBean) {
                        super.onSuccess(liveItemBean);
                        // The live reply is a LiveItemBean rather than a page bean, so the list
                        // comes from getData instead of getRecords.
                        getViewProxy().showResults(liveItemBean.getData());
                    }

                    @Override
                    public void onFailure(ApiException err) {
                        super.onFailure(err);
                        getViewProxy().onError(err);
                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * Research search; the page's records go to showResults as in the other page-based loads.
     */
    public void loadResearch(String key, int pageNum, int pageSize) {
        compositeSubscription.clear();
        Subscription subscribe = getModel().getResearchList(key, pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<ResearchResultBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<ResearchResultBean> researchResultBeanPageBaseBean) {
                        super.onSuccess(researchResultBeanPageBaseBean);
                        getViewProxy().showResults(researchResultBeanPageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException err) {
                        super.onFailure(err);
                        getViewProxy().onError(err);
                    }
                });
        compositeSubscription.add(subscribe);
    }

    /**
     * Search across all categories with no paging; the whole returned list goes to showResults as
     * is.
     */
    public void searchAll(String key) {
        compositeSubscription.clear();
        Subscription subscribe = getModel().getSearchAll(key)
                .compose(RxTransformers.defaultTransformer()).subscribe(new LoginRedirectCallback<List<SearchAllBean>>() {
                    @Override
                    public void onSuccess(List<SearchAllBean> searchAllBeans) {
                        super.onSuccess(searchAllBeans);
                        getViewProxy().showResults(searchAllBeans);
                    }

                    @Override
                    public void onFailure(ApiException err) {
                        super.onFailure(err);
                        getViewProxy().onError(err);
                    }
                });
        compositeSubscription.add(subscribe);
    }
}
