/*
 * Loads the sign-in detail for a scanned schedule and submits a sign-in. Both return Observables
 * from the shared service.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.ScanSignInBean;
import com.zalvator.jsnlpt.category.view.SignInModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class SignInRepository implements SignInModel {
    /**
     * The single id key is sent to getScheduleSignDetail.
     */
    public Observable<ScanSignInBean> fetchScanSignIn(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .getScheduleSignDetail(ParamsBuilder.build(params)));
    }

    public Observable<String> signIn(String singTime, String trainingProgramsId,
                                         String trainingScheduleId, String sign) {
        Map<String, Object> params = new HashMap<>();
        // The sign argument is sent under the key sing and the time under singTime. These are the
        // exact keys the request carries, so renaming them changes the request.
        params.put("sing", sign);
        params.put("singTime", singTime);
        params.put("trainingProgramsId", trainingProgramsId);
        params.put("trainingScheduleId", trainingScheduleId);
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class)
                        .courseScheduleSign(ParamsBuilder.build(params)));
    }
}
