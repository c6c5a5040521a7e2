/*
 * Builds the read and write requests behind the user-info screen. It loads the company-or-school
 * list, dictionary lists by type, and the current user, and it saves an edited UserInfoBean. Each
 * method returns an Observable that UserInfoPresenter subscribes to. Two of the calls send no
 * parameters, since the service method takes none.
 */
package com.zalvator.jsnlpt.login.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.login.contract.UserInfoApi;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息<br>
 *
 */
public class UserInfoModel implements UserInfoApi {

    public rx.Observable<List<CompanyOrSchoolBean>> getCompanies() {
        Map<String, Object> params = new HashMap<>();
        // The company list is always requested with a fixed parentId of 0; callers cannot choose
        // another parent.
        params.put("parentId", 0);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getOrgByParentId(ParamsBuilder.build(params)));
    }

    public rx.Observable<List<DictionaryBean>> getDictionaries(String dictType) {
        // dictType goes straight to the service as a plain argument, not through ParamsBuilder;
        // the presenter supplies the type keys.
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getDataDictionaryList(dictType));
    }

    public rx.Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).getUserInfo());
    }

    /**
     * 完善个人信息
     */
    public rx.Observable<String> saveUserInfo(UserInfoBean user) {
        // The whole bean is passed to the service as-is, with no field mapping here.
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).editUser(user));
    }
}
