package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 忘记密码接口<br>
 *
 */
public interface ResetPasswordApi extends BaseModel {

}
