/*
 * Callbacks that VideoPresenter calls on the video screen, covering course detail, chapters, file
 * URL, progress reporting and saved learning info.
 */
package com.zalvator.jsnlpt.course.contract;

import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.bean.VideoReportBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface VideoView extends MvpView {
    void showCourseDetail(CourseDetailBean courseDetailBean);

    void showCourseDetailError(ApiException e);

    void showChapters(List<CourseChapterBean> chapters);

    void showChaptersError(ApiException e);

    void showFileUrl(String fileUrl, String title);

    void showFileError(ApiException e);

    /**
     * VideoPresenter calls this on both success and failure, so the bean may be the one that was
     * sent rather than a server reply.
     */
    void showReportedVideo(VideoReportBean videoReportBean, int position, String videoId, String ip, boolean share);

    /**
     * latestPos is 0 when the learning-info request fails.
     */
    void showLearnInfo(int position, String videoId, int latestPos, String ip, String mac);
}
