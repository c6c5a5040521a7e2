/*
 * Connects the chapter screen to ChapterModelImpl. Each load method subscribes to a model
 * observable through an RxTransformers wrapper and a LoginRedirectCallback, then forwards the
 * result or ApiException to the view proxy. Both subscriptions are added to the inherited
 * subscription collection. The two loads share no state and can run in any order.
 */
package com.zalvator.jsnlpt.course.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.course.contract.ChapterView;
import com.zalvator.jsnlpt.course.model.ChapterModelImpl;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.List;

public class ChapterPresenter extends BasePresenter<ChapterView, ChapterModelImpl> {

    public void loadChapters(String courseId) {
        // Chapters use the default transformer; the file URL request below goes through
        // bindObject instead.
        Subscription subscribe = getModel().fetchChapters(courseId).compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<CourseChapterBean>>() {
                    @Override
                    public void onSuccess(List<CourseChapterBean> bean) {
                        // The super call runs before the view update, so the callback's base
                        // handling happens first on every result.
                        super.onSuccess(bean);
                        getViewProxy().showChapters(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showChaptersError(e);
                    }
                });
        // The Subscription is kept in the presenter's collection rather than left unreferenced
        // once the request starts.
        subscription.add(subscribe);
    }

    public void loadFileUrl(String fileName, String title) {
        // Passes getView() to bindObject, while DetailPresenter passes getViewProxy().
        Subscription subscribe = getModel().fetchFileUrl(fileName).compose(RxTransformers.bindObject(getView(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        super.onSuccess(bean);
                        // title is not part of the request; the callback captures it from the
                        // caller and hands it back with the URL.
                        getViewProxy().showFileUrl(bean, title);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // Errors reach the view only after the base onFailure has run.
                        getViewProxy().showFileError(e);
                    }
                });
        subscription.add(subscribe);
    }
}
