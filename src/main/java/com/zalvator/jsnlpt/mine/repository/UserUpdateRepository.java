/*
 * Saves a UserInfoBean through the ApiService editUser call and the ApiClient transform, the same
 * request MineDataRepository.updateUserInfo builds.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.mine.contract.MineViewBase;
import com.zalvator.network.ApiClient;

public class UserUpdateRepository implements MineViewBase {
    public rx.Observable<String> updateUserInfo(UserInfoBean userInfoBean, int type) {
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).editUser(userInfoBean));
    }
}
