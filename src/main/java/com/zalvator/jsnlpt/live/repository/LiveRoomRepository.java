/*
 * Builds the live room's three requests as rx Observables, each made through LiveApiService and
 * passed to the OkHttp client's request. These are the same calls as in LiveRoomInfoRepository,
 * without the profile.
 */
package com.zalvator.jsnlpt.live.repository;

import com.zalvator.jsnlpt.api.LiveApiService;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.live.contract.LiveRoomPresenter;
import com.zalvator.network.ApiClient;

/**
 * Model of the live room: entering a room, checking its auth code and counting the view.
 */
public class LiveRoomRepository implements LiveRoomPresenter {

    public rx.Observable<LiveRoomBean> getRoomToView(String roomId) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).getRoomToView(roomId));
    }

    public rx.Observable<String> checkRoomAuth(String roomId, String authCode) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).checkRoomAuth(roomId, authCode));
    }

    public rx.Observable<String> getRoomView(String roomId) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).getRoomView(roomId));
    }
}
