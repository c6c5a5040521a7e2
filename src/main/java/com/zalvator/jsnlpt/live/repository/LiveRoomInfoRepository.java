/*
 * Builds the replay room's four requests as rx Observables. Each method gets LiveApiService or
 * ApiService from ApiClient and passes the call to the OkHttp client's request. The first three
 * calls match LiveRoomRepository's.
 */
package com.zalvator.jsnlpt.live.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.api.LiveApiService;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.live.contract.LiveRoomInfoPresenter;
import com.zalvator.network.ApiClient;

/**
 * Model of the replay room: the room, its auth code, the view count and the viewer's profile.
 */
public class LiveRoomInfoRepository implements LiveRoomInfoPresenter {

    public rx.Observable<LiveRoomBean> getRoomToView(String roomId) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).getRoomToView(roomId));
    }

    /**
     * Emits the server's answer to the code as a String; the caller decides what counts as
     * accepted.
     */
    public rx.Observable<String> checkRoomAuth(String roomId, String authCode) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).checkRoomAuth(roomId, authCode));
    }

    public rx.Observable<String> getRoomView(String roomId) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).getRoomView(roomId));
    }

    /**
     * The only call here that goes through ApiService.
     */
    public rx.Observable<UserInfoBean> getUserInfo() {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getUserInfo());
    }
}
