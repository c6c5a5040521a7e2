/*
 * Builds the detail screen's two requests as rx Observables. Each method gets the service
 * interface from ApiClient and passes the call to the OkHttp client's request, which returns the
 * Observable.
 */
package com.zalvator.jsnlpt.live.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.api.LiveApiService;
import com.zalvator.jsnlpt.bean.LiveDetailBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.live.contract.LiveDetailPresenter;
import com.zalvator.network.ApiClient;

/**
 * Model of the live detail screen: the room's details and the viewer's own profile.
 */
public class LiveDetailRepository implements LiveDetailPresenter {

    public rx.Observable<LiveDetailBean> getLiveDetail(String roomId) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).getLiveDetail(roomId));
    }

    /**
     * Uses ApiService, not LiveApiService; it is the same profile call the replay room's
     * repository makes.
     */
    public rx.Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getUserInfo());
    }
}
