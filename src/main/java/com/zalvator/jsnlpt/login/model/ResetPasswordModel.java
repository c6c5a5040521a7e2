/*
 * Builds the requests for the forgot-password screen: sending a verification code, then submitting
 * mobile, new password and code. Both return Observables that ResetPasswordPresenter subscribes
 * to. The reset response is typed as a LoginBean, and that bean is handed to the view on success.
 */
package com.zalvator.jsnlpt.login.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.login.contract.ResetPasswordApi;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码<br>
 *
 */
public class ResetPasswordModel implements ResetPasswordApi {

    /**
     * 发送验证码
     */
    public rx.Observable<String> sendCode(String mobile, String sessionId, String sig, String ailToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The only difference from the other send-code requests is this flag value of 1; the
        // sessionId, sig and ailToken are passed through unchanged.
        params.put("operationFlag", 1);
        params.put("sessionId", sessionId);
        params.put("sig", sig);
        params.put("ailToken", ailToken);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).sendMobileCode(ParamsBuilder.build(params)));
    }

    /**
     * 重置密码
     */
    public rx.Observable<LoginBean> resetPassword(String mobile, String password, String sms) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // As with registration, the code goes under "captcha" rather than a key named after the
        // sms parameter.
        params.put("captcha", sms);
        return ApiClient.getOkHttpClient().request(
                ApiClient.createService(ApiService.class).registerByMobile(ParamsBuilder.build(params)));
    }
}
