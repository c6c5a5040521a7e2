/*
 * Builds two phone requests through ParamsBuilder and the ApiClient transform: one sends a mobile
 * code, the other binds a mobile number with a captcha.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.mine.contract.MinePresenterBase2;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class VerifyRepository implements MinePresenterBase2 {
    public rx.Observable<String> sendVerifyCode(String mobile, String sessionId, String sig, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // operationFlag is fixed at 4 for every call, and the caller's token goes under the key
        // "ailToken".
        params.put("operationFlag", 4);
        params.put("sessionId", sessionId);
        params.put("sig", sig);
        params.put("ailToken", token);
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).sendMobileCode(ParamsBuilder.build(params)));
    }

    public rx.Observable<String> checkCaptcha(String mobile, String captcha) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        // The mobile and captcha go straight to the ApiService bindMobile call, so the check and
        // the bind are one request.
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).bindMobile(ParamsBuilder.build(params)));
    }
}
