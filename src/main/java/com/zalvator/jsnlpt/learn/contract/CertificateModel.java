package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 证书的Models接口
 */
public interface CertificateModel extends BaseModel {


}
