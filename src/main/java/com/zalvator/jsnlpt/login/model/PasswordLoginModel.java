/*
 * Builds the password-login request and returns it as an Observable of LoginBean for the presenter
 * to subscribe to. The account goes under "username" and the password under "password". The map is
 * wrapped by ParamsBuilder and sent through the ApiClient request helper.
 */
package com.zalvator.jsnlpt.login.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.login.contract.PasswordLoginApi;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 *
 */
public class PasswordLoginModel implements PasswordLoginApi {

    /**
     * 登录
     */
    public rx.Observable<LoginBean> login(String account, String password) {
        // Key names must match what the server expects; "username" differs from the parameter's
        // name.
        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("password", password);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).loginAccount(ParamsBuilder.build(params)));
    }
}
