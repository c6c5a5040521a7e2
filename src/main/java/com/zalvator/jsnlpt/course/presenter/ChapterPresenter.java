package com.zalvator.jsnlpt.course.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.course.contract.ChapterView;
import com.zalvator.jsnlpt.course.model.ChapterModelImpl;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import i.i_2;

import java.util.List;

public class ChapterPresenter extends BasePresenter<ChapterView, ChapterModelImpl> {

    public void loadChapters(String courseId) {
        // Chapters use the default transformer; the file URL request below goes through
        // bindFragment instead.
        i_2 subscribe = getModel().fetchChapters(courseId).a(RxTransformers.defaultTransformer())
                .a(new LoginRedirectCallback<List<CourseChapterBean>>() {
                    @Override
                    public void onSuccess(List<CourseChapterBean> bean) {
                        // The base callback runs before the view is updated; keep super first in
                        // each override.
                        super.onSuccess(bean);
                        getViewProxy().showChapters(bean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showChaptersError(e);
                    }
                });
        subscription.a(subscribe);
    }

    /**
     * title never goes to the server; it is held by the callback and returned with the URL.
     */
    public void loadFileUrl(String fileName, String title) {
        // Passes getView() to bindFragment, while DetailPresenter passes getViewProxy().
        i_2 subscribe = getModel().fetchFileUrl(fileName).a(RxTransformers.bindFragment(getView(), true))
                .a(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        super.onSuccess(bean);
                        getViewProxy().showFileUrl(bean, title);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        getViewProxy().showFileError(e);
                    }
                });
        subscription.a(subscribe);
    }
}
