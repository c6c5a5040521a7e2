package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 密码登录接口
 *
 */
public interface PasswordLoginApi extends BaseModel {

}
