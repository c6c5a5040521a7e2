/*
 * Requests one page of certificates from the repository and passes only the page's records to the
 * view, or the ApiException to the view's error method. The request runs through
 * RxTransformers.defaultTransformer(). Its subscription is added to the inherited subscriptions
 * collection without clearing it first.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CertificateBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.CertificateView;
import com.zalvator.jsnlpt.learn.repository.CertificateRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class CertificatePresenter extends BasePresenter<CertificateView, CertificateRepository> {
    public void loadCertificates(int pageNum, int pageSize) {
        rx.Subscription subscription = getModel().fetchCertificates(pageNum, pageSize)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<CertificateBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<CertificateBean> data) {
                        // The base callback's onSuccess runs before the view is updated. Only
                        // getRecords() reaches the view; the rest of the PageBaseBean is dropped.
                        super.onSuccess(data);
                        getViewProxy().showCertificates(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        // The base callback handles the failure first, then the view receives the
                        // same exception object.
                        super.onFailure(apiException);
                        getViewProxy().showCertificatesError(apiException);
                    }
                });
        // Nothing is cleared here, so repeated calls can be in flight together, and each one
        // updates the view when it completes.
        subscriptions.add(subscription);
    }
}
