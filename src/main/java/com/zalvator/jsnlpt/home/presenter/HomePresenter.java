/*
 * Drives the home screen. Each load method asks the HomeRepository model for one section's
 * Observable, applies an RxTransformers transformer, and subscribes a LoginRedirectCallback. That
 * callback first calls the base handler and then passes the result or the ApiException to the
 * matching HomeView method. Each Subscription is added to the subscription container inherited
 * from BasePresenter. The nine loads do not depend on one another, so callers may start them in
 * any order, and each section succeeds or fails on its own.
 */
package com.zalvator.jsnlpt.home.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeBannerBean;
import com.zalvator.jsnlpt.bean.HomeStatisticsBean;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.home.contract.HomeView;
import com.zalvator.jsnlpt.home.data.HomeRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView, HomeRepository> {

    //获取轮播图
    public void loadBanners(final String userId){
        // getModel is cast to HomeRepository to reach the fetch methods, and the banner list is
        // handed to the view exactly as it arrives.
        Subscription subscr = ((HomeRepository)getModel())
                .fetchBanners()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<HomeBannerBean>> () {

                       @Override public void onSuccess(List<HomeBannerBean> homeBannerBeans) {
                           // The base callback runs before the view is updated, in this and every
                           // other handler.
                           super.onSuccess(homeBannerBeans);
                           getViewProxy().showBanners(homeBannerBeans);
                       }
                   @Override public void onFailure(ApiException apiE){
                           super.onFailure(apiE);
                           getViewProxy().showBannerError(apiE);
                       }
                    });
        // Kept in the inherited container together with the other loads' subscriptions.
        subscription.add(subscr);
    }


    public void loadCourses(final String userID){

        // This is the only chain here that uses RxTransformers.bindObject, passing the view proxy
        // and true, instead of defaultTransformer.
        Subscription sub = ((HomeRepository)getModel())
                .fetchCourses()
                .compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<PageBaseBean<CourseItemBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<CourseItemBean> courseItemBeanPageBaseBean) {
                        super.onSuccess(courseItemBeanPageBaseBean);
                        // Only the page's records reach the view, so the wrapper's other fields
                        // are dropped. loadFeatured instead forwards the whole page.
                        getViewProxy().showCourses(courseItemBeanPageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showCoursesError(apiE);
                    }
                });
        subscription.add(sub);

    }

    public void loadNews(final String userID){
                Subscription sub = ((HomeRepository)getModel())
                .fetchNews()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<NewsBean>>() {

                    @Override
                    public void onSuccess(PageBaseBean<NewsBean> newsBeanPageBaseBean) {
                        super.onSuccess(newsBeanPageBaseBean);
                        // As with courses, only the records of the news page are shown.
                        getViewProxy().showNews(newsBeanPageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showNewsError(apiE);
                    }
                });
        subscription.add(sub);

    }

    public void loadResearch(final String userID){
        Subscription sub = ((HomeRepository)getModel())
                .fetchResearch()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<ResearchResultBean>>() {

                    @Override
                    public void onSuccess(PageBaseBean<ResearchResultBean> researchResultBeanPageBaseBean) {
                        super.onSuccess(researchResultBeanPageBaseBean);
                        // Research results are also reduced to the page's records.
                        getViewProxy().showResearch(researchResultBeanPageBaseBean.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showResearchError(apiE);
                    }
                });
        subscription.add(sub);

    }

    //获取统计
    public void loadStatistics(){
               // Statistics need no arguments and are forwarded as a single bean.
               Subscription sub = ((HomeRepository)getModel())
                .fetchStatistics()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<HomeStatisticsBean>() {

                    @Override
                    public void onSuccess(HomeStatisticsBean statisticsBean) {
                        super.onSuccess(statisticsBean);
                        getViewProxy().showStatistics(statisticsBean);
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showStatisticsError(apiE);
                    }
                });
        subscription.add(sub);

    }

    public void loadCount(){
        Subscription sub = ((HomeRepository)getModel())
                .fetchCount()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<Integer>() {

                    @Override
                    public void onSuccess(Integer count) {
                        super.onSuccess(count);
                        // showCount takes an int, so the Integer is auto-unboxed here, and a null
                        // value would throw NullPointerException.
                        getViewProxy().showCount(count);
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showCountError(apiE);
                    }
                });
        subscription.add(sub);

    }

    public void loadStudyPlan(final String userID){
        // The repository call takes no user id, and the bean goes to the view unchanged.
        Subscription sub = ((HomeRepository)getModel())
                .fetchStudyPlan()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<HomeStudyPlanBean>() {

                    @Override
                    public void onSuccess(HomeStudyPlanBean count) {
                        super.onSuccess(count);
                        getViewProxy().showStudyPlan(count);
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showStudyPlanError(apiE);
                    }
                });
        subscription.add(sub);

    }

    public void loadFeatured(final String userID){
        Subscription sub = ((HomeRepository)getModel())
                .fetchFeatured()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<CourseItemBean>>() {

                    @Override
                    public void onSuccess(PageBaseBean<CourseItemBean> count) {
                        super.onSuccess(count);
                        // The full PageBaseBean goes to the view, not just its records.
                        getViewProxy().showFeatured(count);
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showFeaturedError(apiE);
                    }
                });
        subscription.add(sub);

    }

    public void loadTrains(final String userID){
        // This is the only load that passes its argument on to the repository, where it becomes
        // the userId parameter.
        Subscription sub = ((HomeRepository)getModel())
                .fetchTrains(userID)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<HomeTrainBean>>() {

                    @Override
                    public void onSuccess(List<HomeTrainBean> homeTrainBeans) {
                        super.onSuccess(homeTrainBeans);
                        getViewProxy().showTrains(homeTrainBeans);
                    }

                    @Override
                    public void onFailure(ApiException apiE) {
                        super.onFailure(apiE);
                        getViewProxy().showTrainsError(apiE);
                    }
                });
        subscription.add(sub);

    }

}
