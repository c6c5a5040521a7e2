/*
 * Callbacks the home presenter invokes with each screen section's result. Each of the nine
 * sections has a show method for its data and a matching error method that receives the
 * ApiException, so a failure in one section does not block the others.
 */
package com.zalvator.jsnlpt.home.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeBannerBean;
import com.zalvator.jsnlpt.bean.HomeStatisticsBean;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface HomeView extends MvpView {
    //加载失败提示
    void showBannerError(ApiException apiException);

    void showStatisticsError(ApiException apiException);

    void showCountError(ApiException apiException);

    void showStudyPlanError(ApiException apiException);

    void showStatistics(HomeStatisticsBean homeStatisticsBean);

    void showStudyPlan(HomeStudyPlanBean homeStudyPlanBean);

    /**
     * Receives the whole page wrapper, whereas the courses, news and research methods receive only
     * a list of records.
     */
    void showFeatured(PageBaseBean<CourseItemBean> courseItemBeans);

    /**
     * Receives the plain number from the repository's online count request.
     */
    void showCount(int count);

    void showCourses(List<CourseItemBean> courseItemBeans);

    /**
     * Gets the recommended list fetched with the caller's user id.
     */
    void showTrains(List<HomeTrainBean> homeTrainBeans);

    void showTrainsError(ApiException apiException);

    //轮播图
    void showBanners(List<HomeBannerBean> homeBannerBeans);

    //科研成果
    void showResearch(List<ResearchResultBean> researchResultBeans);

    //咨询信息
    void showNews(List<NewsBean> newsBeans);

    void showCoursesError(ApiException apiException);

    void showResearchError(ApiException apiException);

    void showNewsError(ApiException apiException);

    void showFeaturedError(ApiException apiException);
}
