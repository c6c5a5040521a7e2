/*
 * Drives the video screen from VideoModelImpl. The detail, chapter and file-URL loads forward a
 * result or ApiException to the matching VideoView method. reportVideo and loadLearnInfo instead
 * call a single view method on both outcomes, passing caller-supplied context back so the view can
 * continue from the point where it made the call. Every subscription goes into the inherited
 * subscription collection, and only loadLearnInfo is wrapped with bindObject on the raw view.
 */
package com.zalvator.jsnlpt.course.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.bean.VideoLearnInfoBean;
import com.zalvator.jsnlpt.bean.VideoReportBean;
import com.zalvator.jsnlpt.course.contract.VideoView;
import com.zalvator.jsnlpt.course.model.VideoModelImpl;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.List;

public class VideoPresenter extends BasePresenter<VideoView, VideoModelImpl> {

    /**
     * Same flow as DetailPresenter.loadCourseDetail, but with the default transformer instead of
     * bindObject.
     */
    public void loadCourseDetail(String id) {
        Subscription subscribe = getModel().fetchCourseDetail(id).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean bean) {
                        super.onSuccess(bean);
                        getViewProxy().showCourseDetail(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showCourseDetailError(e);
                    }
                });
        subscription.add(subscribe);
    }

    public void loadChapters(String courseId) {
        Subscription subscribe = getModel().fetchChapters(courseId).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<CourseChapterBean>>() {
                    @Override
                    public void onSuccess(List<CourseChapterBean> bean) {
                        super.onSuccess(bean);
                        // The list is forwarded as received, with no filtering or sorting here.
                        getViewProxy().showChapters(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showChaptersError(e);
                    }
                });
        subscription.add(subscribe);
    }

    public void loadFileUrl(String fileName, String title) {
        // Default transformer here, whereas ChapterPresenter sends this request through
        // bindObject.
        Subscription subscribe = getModel().fetchFileUrl(fileName).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        super.onSuccess(bean);
                        // title is captured from the caller and returned alongside the URL; it is
                        // not sent in the request.
                        getViewProxy().showFileUrl(bean, title);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showFileError(e);
                    }
                });
        subscription.add(subscribe);
    }

    /**
     * index, videoId, IP and isSchedule are not sent; the callback holds them and hands them back
     * to showReportedVideo, which receives them as position, videoId, ip and share.
     */
    public void reportVideo(VideoReportBean videoReportBean, int index, String videoId, String IP, boolean isSchedule) {
        Subscription subscribe = getModel().reportVideo(videoReportBean).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<VideoReportBean>() {
                    @Override
                    public void onSuccess(VideoReportBean bean) {
                        super.onSuccess(bean);
                        // On success the view gets the bean the server returned.
                        getViewProxy().showReportedVideo(bean, index, videoId, IP, isSchedule);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // On failure the view still gets showReportedVideo, with the bean that was
                        // sent, so the caller's next step runs whether or not the report reached
                        // the server.
                        getViewProxy().showReportedVideo(videoReportBean, index, videoId, IP, isSchedule);
                    }
                });
        subscription.add(subscribe);
    }

    /**
     * Only courseId and videoId form the request; position, ip and mac are echoed back to
     * showLearnInfo.
     */
    public void loadLearnInfo(int position, String courseId, String videoId, String ip, String mac) {
        Subscription subscribe = getModel().fetchVideoLearnInfo(courseId, videoId)
                .compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<VideoLearnInfoBean>() {
                    @Override
                    public void onSuccess(VideoLearnInfoBean bean) {
                        super.onSuccess(bean);
                        // The saved position is read from getThisLatestPos on the response.
                        getViewProxy().showLearnInfo(position, videoId, bean.getThisLatestPos(), ip, mac);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // A failed lookup passes 0 in place of a saved position, so the view is
                        // called on both outcomes.
                        getViewProxy().showLearnInfo(position, videoId, 0, ip, mac);
                    }
                });
        subscription.add(subscribe);
    }
}
