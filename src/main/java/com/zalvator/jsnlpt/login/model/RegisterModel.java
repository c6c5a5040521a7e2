/*
 * Builds the requests for the register screen: sending a verification code to a mobile, then
 * submitting mobile, password and code. Each method returns an Observable that RegisterPresenter
 * subscribes to. The code request has the same shape as in the reset-password and SMS-login models
 * and differs only in the operationFlag it sends.
 */
package com.zalvator.jsnlpt.login.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.login.contract.RegisterApi;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel implements RegisterApi {

    public rx.Observable<String> sendCode(String mobile, String sessionId, String sig, String ailToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // operationFlag is 2 here, 1 in ResetPasswordModel and 3 in SmsLoginModel; keep the three
        // distinct.
        params.put("operationFlag", 2);
        params.put("sessionId", sessionId);
        params.put("sig", sig);
        params.put("ailToken", ailToken);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).sendMobileCode(ParamsBuilder.build(params)));
    }

    public rx.Observable<String> register(String mobile, String password, String sms) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // The SMS code the user typed is sent under the key "captcha".
        params.put("captcha", sms);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).forgetPassword(ParamsBuilder.build(params)));
    }
}
