package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 注册接口
 *
 */
public interface RegisterApi extends BaseModel {

}
