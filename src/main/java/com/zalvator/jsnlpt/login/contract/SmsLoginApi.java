package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 手机登录接口
 *
 */
public interface SmsLoginApi extends BaseModel {

}
