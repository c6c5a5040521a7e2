/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each annotated method into a call
 * whose path is resolved against the base URL the Retrofit instance was built with. Every method
 * returns an RxJava 1 Observable, so no request is sent until something subscribes, and each new
 * subscription sends the request again. Except for putToUrl, every result arrives wrapped in
 * BaseResponse, and its payload type is the generic argument: a single bean, a List, a
 * PageBaseBean page, a String or an Integer. Most calls take a prebuilt okhttp3 RequestBody, so
 * the JSON field names and media type are decided by the callers, not here.
 */
package com.zalvator.jsnlpt.api;

import com.zalvator.jsnlpt.bean.AppVersionBean;
import com.zalvator.jsnlpt.bean.CertificateBean;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.bean.CourseConfigBean;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.EvaluateAnalysisBean;
import com.zalvator.jsnlpt.bean.EvaluateBean;
import com.zalvator.jsnlpt.bean.ExamItemBean;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.HomeBannerBean;
import com.zalvator.jsnlpt.bean.HomeStatisticsBean;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.jsnlpt.bean.LearnPlanBean;
import com.zalvator.jsnlpt.bean.LearnPointBean;
import com.zalvator.jsnlpt.bean.LearnProgramBean;
import com.zalvator.jsnlpt.bean.LearnStatisticsBean;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.bean.MyEvaluateBean;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.bean.ScanSignInBean;
import com.zalvator.jsnlpt.bean.SearchAllBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.bean.TrainStatusBean;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.bean.TrainingBasePlanBean;
import com.zalvator.jsnlpt.bean.TrainingDataBean;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.bean.TrainingSimpleBean;
import com.zalvator.jsnlpt.bean.UploadUrlBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.bean.VideoLearnInfoBean;
import com.zalvator.jsnlpt.bean.VideoReportBean;
import com.zalvator.network.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit needs an interface here; an implementation comes from Retrofit.create, and by default
 * each method's annotations are parsed the first time that method is invoked.
 */
public interface ApiService {

    /**
     * The caller builds the RequestBody, including its media type. The response payload is only a
     * String, so nothing typed comes back.
     */
    @POST("api/tchability/statistics/addBrowseRecord")
    rx.Observable<BaseResponse<String>> addBrowseRecord(@Body RequestBody body);

    /**
     * Same shape as addBrowseRecord: an opaque body goes out and a String payload comes back.
     */
    @POST("api/tchability/course/addMyCourse")
    rx.Observable<BaseResponse<String>> addMyCourse(@Body RequestBody body);

    /**
     * Unlike most methods here, the body is a bean that the Retrofit converter serializes. The
     * response is typed as the same VideoReportBean class.
     */
    @POST("api/tchability/resourceLearnDetail/learnDataAcquisition")
    rx.Observable<BaseResponse<VideoReportBean>> learnDataAcquisition(@Body VideoReportBean videoReportBean);

    @POST("api/fileCenter/file/uploadUrl")
    rx.Observable<BaseResponse<UploadUrlBean>> getUploadUrl(@Body RequestBody body);

    /**
     * Account login, mobile login and mobile registration all yield LoginBean, so callers can
     * handle all three responses the same way.
     */
    @POST("api/tchability/login/account")
    rx.Observable<BaseResponse<LoginBean>> loginAccount(@Body RequestBody body);

    @POST("api/tchability/login/mobile")
    rx.Observable<BaseResponse<LoginBean>> loginByMobile(@Body RequestBody body);

    @POST("api/tchability/login/sendMobileCode")
    rx.Observable<BaseResponse<String>> sendMobileCode(@Body RequestBody body);

    @POST("api/tchability/login/mobileRegister")
    rx.Observable<BaseResponse<LoginBean>> registerByMobile(@Body RequestBody body);

    /**
     * A GET with no parameters. The payload is a boxed Integer, so it may be null, and unboxing it
     * without a check throws NullPointerException.
     */
    @GET("api/tchability/login/onlineCount")
    rx.Observable<BaseResponse<Integer>> getOnlineCount();

    @POST("api/tchability/login/logout")
    rx.Observable<BaseResponse<String>> logout();

    @POST("api/tchability/login/userInfo")
    rx.Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * Returns a plain List rather than a page, so everything matching the body comes back in one
     * response.
     */
    @POST("api/tchability/sysOrg/getOrgByParentId")
    rx.Observable<BaseResponse<List<CompanyOrSchoolBean>>> getOrgByParentId(@Body RequestBody body);

    @POST("api/tchability/login/pwdNewReplaceOld")
    rx.Observable<BaseResponse<String>> resetPassword(@Body RequestBody body);

    @POST("api/tchability/login/forgetPwd")
    rx.Observable<BaseResponse<String>> forgetPassword(@Body RequestBody body);

    @POST("api/tchability/login/bindingMobile")
    rx.Observable<BaseResponse<String>> bindMobile(@Body RequestBody body);

    @POST("api/tchability/news/getNewsDetail")
    rx.Observable<BaseResponse<NewsBean>> getNewsDetail(@Body RequestBody body);

    /**
     * Returns one PageBaseBean of NewsBean items. Any page number or size has to travel inside the
     * RequestBody, because the method has no other parameter.
     */
    @POST("api/tchability/news/getHomeNewsList")
    rx.Observable<BaseResponse<PageBaseBean<NewsBean>>> getHomeNewsList(@Body RequestBody body);

    @GET("api/tchability/home/getBannerList")
    rx.Observable<BaseResponse<List<HomeBannerBean>>> getBannerList();

    @POST("api/tchability/base/basePage")
    rx.Observable<BaseResponse<PageBaseBean<TrainingBaseBean>>> getBasePage(@Body RequestBody body);

    @POST("api/tchability/tchResearchAchievement/queryTchResearchAchievementList")
    rx.Observable<BaseResponse<PageBaseBean<ResearchResultBean>>> queryResearchAchievementList(@Body RequestBody body);


    @POST("api/tchability/tchResearchAchievement/queryResearchAchievementInfo")
    rx.Observable<BaseResponse<ResearchResultBean>> queryResearchAchievementInfo(@Body RequestBody body);


    @POST("api/tchability/base/annualPlanPage")
    rx.Observable<BaseResponse<PageBaseBean<TrainingBasePlanBean>>> getAnnualPlanPage(@Body RequestBody body);

    @POST("api/tchability/base/baseDetail")
    rx.Observable<BaseResponse<TrainingBaseBean>> getBaseDetail(@Body RequestBody body);

    @POST("api/tchability/base/baseSimpleList")
    rx.Observable<BaseResponse<List<TrainingSimpleBean>>> getBaseSimpleList(@Body RequestBody body);

    @POST("api/tchability/base/teacherPage")
    rx.Observable<BaseResponse<PageBaseBean<TeacherBean>>> getTeacherPage(@Body RequestBody body);


    /**
     * The page and the detail calls both use HomeTrainBean, so one bean class carries the fields
     * of both responses.
     */
    @POST("api/tchability/training/trainingPage")
    rx.Observable<BaseResponse<PageBaseBean<HomeTrainBean>>> getTrainingPage(@Body RequestBody body);

    @POST("api/tchability/training/trainingDetail")
    rx.Observable<BaseResponse<HomeTrainBean>> getTrainingDetail(@Body RequestBody body);

    @POST("api/tchability/training/getProgramsStatus")
    rx.Observable<BaseResponse<TrainStatusBean>> getProgramsStatus(@Body RequestBody body);

    @POST("api/tchability/training/myProgramsList")
    rx.Observable<BaseResponse<List<FilterBean>>> getMyProgramsList();

    @POST("api/tchability/training/scheduleList")
    rx.Observable<BaseResponse<List<TrainingScheduleBean>>> getScheduleList(@Body RequestBody body);

    /**
     * Despite the name, the payload is a single EvaluateAnalysisBean, not a List.
     */
    @POST("api/tchability/training/startNumList")
    rx.Observable<BaseResponse<EvaluateAnalysisBean>> getStartNumList(@Body RequestBody body);

    @POST("api/tchability/training/commentPage")
    rx.Observable<BaseResponse<PageBaseBean<EvaluateBean>>> getCommentPage(@Body RequestBody body);

    @POST("api/tchability/training/myCommentDetail")
    rx.Observable<BaseResponse<MyEvaluateBean>> getMyCommentDetail(@Body RequestBody body);

    @POST("api/tchability/training/addEnrollRecord")
    rx.Observable<BaseResponse<String>> addEnrollRecord(@Body RequestBody body);

    @POST("api/tchability/training/addComment")
    rx.Observable<BaseResponse<String>> addComment(@Body RequestBody body);

    @POST("api/tchability/training/editComment")
    rx.Observable<BaseResponse<String>> editComment(@Body RequestBody body);

    @POST("api/tchability/training/trainDocumentList")
    rx.Observable<BaseResponse<List<TrainingDataBean>>> getTrainDocumentList(@Body RequestBody body);

    @POST("api/tchability/courseSign/scheduleSign")
    rx.Observable<BaseResponse<String>> courseScheduleSign(@Body RequestBody body);

    @POST("api/tchability/training/scheduleSignDetail")
    rx.Observable<BaseResponse<ScanSignInBean>> getScheduleSignDetail(@Body RequestBody body);


    @POST("api/tchability/training/myScheduleListForApp")
    rx.Observable<BaseResponse<LearnPlanBean>> getMyScheduleListForApp(@Body RequestBody body);

    /**
     * These two paged enrollment calls share a path prefix but return different item types,
     * LearnProgramBean and LearnPointBean.
     */
    @POST("api/tchability/training/myEnrollRecordPage")
    rx.Observable<BaseResponse<PageBaseBean<LearnProgramBean>>> getMyEnrollRecordPage(@Body RequestBody body);

    @POST("api/tchability/training/myEnrollRecordScorePage")
    rx.Observable<BaseResponse<PageBaseBean<LearnPointBean>>> getMyEnrollRecordScorePage(@Body RequestBody body);

    /**
     * Takes no body and returns one HomeStatisticsBean. getMyLearnStatistics, under the same path
     * prefix, returns LearnStatisticsBean instead.
     */
    @POST("api/tchability/homeDataStatistics/getHomeDataStatistics")
    rx.Observable<BaseResponse<HomeStatisticsBean>> getHomeDataStatistics();


    @POST("api/tchability/statistics/myCredentialList")
    rx.Observable<BaseResponse<PageBaseBean<CertificateBean>>> getMyCredentialList(@Body RequestBody body);

    @POST("api/tchability/homeDataStatistics/myLearnStatisticsRes")
    rx.Observable<BaseResponse<LearnStatisticsBean>> getMyLearnStatistics();

    @POST("api/tchability/training/myTrainingList")
    rx.Observable<BaseResponse<HomeStudyPlanBean>> getMyTrainingList();

    @POST("api/tchability/applicationVersion/getApplicationVersion")
    rx.Observable<BaseResponse<AppVersionBean>> getApplicationVersion(@Body RequestBody body);

    @POST("api/tchability/msg/queryListUserMsg")
    rx.Observable<BaseResponse<PageBaseBean<MessageListBean>>> queryMessageList(@Body RequestBody body);

    @POST("api/tchability/msg/userReadMsgInfo")
    rx.Observable<BaseResponse<MessageListBean>> readMessageInfo(@Body RequestBody body);

    @POST("api/tchability/course/getCourseLearnData")
    rx.Observable<BaseResponse<VideoLearnInfoBean>> getCourseLearnData(@Body RequestBody body);

    @POST("api/tchability/user/delete")
    rx.Observable<BaseResponse<String>> deleteUser(@Body RequestBody body);

    /**
     * The whole UserInfoBean is serialized by the converter, so the converter's settings decide
     * which of its fields are written to the request.
     */
    @POST("api/tchability/user/edit")
    rx.Observable<BaseResponse<String>> editUser(@Body UserInfoBean userInfoBean);

    /**
     * Another boxed Integer payload, with the same null caveat as getOnlineCount.
     */
    @GET("api/tchability/msg/getUserUnreadMsgTotalStatistics")
    rx.Observable<BaseResponse<Integer>> getUnreadMsgTotalStatistics();

    /**
     * 获取自动分配和推荐的我的培训和考试
     *
     * @return rx.Observable<BaseResponse < List < HomeTrainBean>>>
     */
    @POST("api/tchability/training/programsRecommendList")
    rx.Observable<BaseResponse<List<HomeTrainBean>>> getProgramsRecommendList(@Body RequestBody body);

    @POST("api/tchability/search/listAllSearch")
    rx.Observable<BaseResponse<List<SearchAllBean>>> listAllSearch(@Body RequestBody body);

    /**
     * 重点推荐
     *
     * @return rx.Observable<BaseResponse < PageBaseBean < CourseItemBean>>>
     */
    @POST("api/tchability/homeCourseRecommend/getSelectedCourseList")
    rx.Observable<BaseResponse<PageBaseBean<CourseItemBean>>> getSelectedCourseList(@Body RequestBody body);


    /**
     * 课程
     **/
    @POST("api/tchability/course/queryCourseResourceList")
    rx.Observable<BaseResponse<PageBaseBean<CourseItemBean>>> queryCourseResourceList(@Body RequestBody body);

    /**
     * The learning and finished course lists share the page type LearnCourseBean and differ only
     * by path.
     */
    @POST("api/tchability/course/listLearningCourse")
    rx.Observable<BaseResponse<PageBaseBean<LearnCourseBean>>> listLearningCourse(@Body RequestBody body);

    @POST("api/tchability/course/listFinishCourse")
    rx.Observable<BaseResponse<PageBaseBean<LearnCourseBean>>> listFinishCourse(@Body RequestBody body);


    @POST("api/tchability/course/queryCourseBasicsInformation")
    rx.Observable<BaseResponse<CourseDetailBean>> queryCourseBasicsInformation(@Body RequestBody body);

    /**
     * Returns every chapter as one flat List, not as a page.
     */
    @POST("api/tchability/courseSection/getList")
    rx.Observable<BaseResponse<List<CourseChapterBean>>> getCourseChapterList(@Body RequestBody body);


    @POST("api/tchability/myExamPaper/getMyExamPaperList")
    rx.Observable<BaseResponse<PageBaseBean<ExamItemBean>>> getMyExamPaperList(@Body RequestBody body);

    /**
     * This is the only method here that takes a query parameter. Retrofit URL-encodes
     * dictionaryCode and appends it, and leaves it out when the value is null.
     */
    @GET("api/tchability/dictionary/dataDictionaryDetail/getList")
    rx.Observable<BaseResponse<List<DictionaryBean>>> getDataDictionaryList(@Query("dictionaryCode") String dictionaryCode);

    @POST("api/tchability/courseConfig/getCourseConfigSettings")
    rx.Observable<BaseResponse<List<CourseConfigBean>>> getCourseConfigSettings();


    @PUT
    rx.Observable<String> putToUrl(@Url String url,@Body RequestBody body);

    @POST("api/tchability/wopi/getOfficeFileOnlineUrl")
    rx.Observable<BaseResponse<String>> getOfficeFileOnlineUrl(@Body RequestBody body);
}
