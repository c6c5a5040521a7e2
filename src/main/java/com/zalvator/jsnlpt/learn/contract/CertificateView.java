/*
 * Callbacks a certificate screen implements: one receives the list of CertificateBean items, the
 * other the ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.CertificateBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 证书的View接口
 */
public interface CertificateView extends MvpView {

    void showCertificates(List<CertificateBean> certificates);

    void showCertificatesError(ApiException e);
}
