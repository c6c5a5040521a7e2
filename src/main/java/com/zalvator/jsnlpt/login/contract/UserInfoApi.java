package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 用户信息接口<br>
 *
 */
public interface UserInfoApi extends BaseModel {

}
