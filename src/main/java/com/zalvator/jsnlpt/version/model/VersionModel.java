/*
 * Builds the version-check request. The two values go into a string map, which ParamsBuilder turns
 * into parameters for the ApiService getApplicationVersion call, and the call is returned as an
 * Observable.
 */
package com.zalvator.jsnlpt.version.model;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.AppVersionBean;
import com.zalvator.jsnlpt.version.contract.VersionContract;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class VersionModel implements VersionContract {
    public Observable<AppVersionBean> requestVersion(String versionCode, String versionName) {
        // versionCode is sent under configName and versionName under versionDisplay.
        Map<String, String> map = new HashMap();
        map.put("configName", versionCode);
        map.put("versionDisplay", versionName);
        Observable<AppVersionBean> observable = ApiClient
                .getOkHttpClient()
                .execute(ApiClient.createService(ApiService.class).getApplicationVersion(ParamsBuilder.build(map)));
        return observable;
    }
}
