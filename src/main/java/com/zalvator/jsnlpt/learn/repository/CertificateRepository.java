/*
 * Fetches a page of certificates. pageNum and pageSize go into a fresh map, ParamsBuilder converts
 * that map for getMyCredentialList, and the client's request method wraps the call into the
 * returned Observable.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CertificateBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.CertificateModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书的Model实现类
 */
public class CertificateRepository implements CertificateModel {

    /**
     * The paging values are not checked here, so a zero or negative page number or size reaches
     * ParamsBuilder unchanged, stored as boxed Integers.
     */
    public rx.Observable<PageBaseBean<CertificateBean>> fetchCertificates(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .getMyCredentialList(ParamsBuilder.build(params)));
    }
}
