/*
 * Returns two parameterless requests through the ApiClient transform. getUserInfo fetches a
 * UserInfoBean, and getUserId sends the ApiService logout call and returns its response string.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.mine.contract.MineModuleBase;
import com.zalvator.network.ApiClient;

public class ProfileRepository implements MineModuleBase {
    public rx.Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).getUserInfo());
    }

    public rx.Observable<String> getUserId() {
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).logout());
    }
}
