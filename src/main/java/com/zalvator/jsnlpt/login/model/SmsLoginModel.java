/*
 * Builds the requests for SMS login: sending a verification code to a mobile, then logging in with
 * mobile and code. No password is sent. Each returns an Observable that SmsLoginPresenter
 * subscribes to. A successful login yields a LoginBean, the same type the password login returns.
 */
package com.zalvator.jsnlpt.login.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.login.contract.SmsLoginApi;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信登录
 *
 */
public class SmsLoginModel implements SmsLoginApi {

    /**
     * 发送验证码
     */
    public rx.Observable<String> sendCode(String mobile, String sessionId, String sig, String ailToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // Flag value 3 sets this request apart from the register (2) and reset (1) code requests.
        params.put("operationFlag", 3);
        params.put("sessionId", sessionId);
        params.put("sig", sig);
        params.put("ailToken", ailToken);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).sendMobileCode(ParamsBuilder.build(params)));
    }

    /**
     * 短信登录
     */
    public rx.Observable<LoginBean> loginBySms(String mobile, String sms) {
        // Only mobile and the code under "captcha" are sent; the login succeeds or fails on that
        // pair alone.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", sms);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).loginByMobile(ParamsBuilder.build(params)));
    }
}
