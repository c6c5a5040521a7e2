/*
 * Loads teachers for a request body and shows the page's records, or the error, through
 * TeacherView. The subscription joins the inherited subscription set.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.category.api.TeacherApiImpl;
import com.zalvator.jsnlpt.category.view.TeacherView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class TeacherPresenter2 extends BasePresenter<TeacherView, TeacherApiImpl> {

    public void loadTeachers(String requestBody) {
        // Composes RxTransformers.bindObject(getViewProxy(), true) rather than defaultTransformer,
        // so the view proxy is passed into the transformer.
        rx.Subscription disposable = getModel().getTeachers(requestBody)
                .compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<PageBaseBean<TeacherBean>>() {

                    @Override
                    public void onSuccess(PageBaseBean<TeacherBean> result) {
                        super.onSuccess(result);
                        // Only getRecords reaches the view, so the view receives a plain list
                        // without the PageBaseBean wrapper.
                        getViewProxy().showTeachers(result.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showTeacherError(exception);
                    }

                });
        subscription.add(disposable);
    }
}
