/*
 * Fetches a room's replays as an rx Observable of LiveReplayBean, through LiveApiService and the
 * OkHttp client's request.
 */
package com.zalvator.jsnlpt.live.repository;

import com.zalvator.jsnlpt.api.LiveApiService;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.jsnlpt.live.contract.LivePresenter;
import com.zalvator.network.ApiClient;

import java.util.List;

/**
 * Model of the replay list: the recordings of one room.
 */
public class ReplayListRepository implements LivePresenter {

    public rx.Observable<List<LiveReplayBean>> getLiveReplayList(String roomId) {
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).getLiveReplayList(roomId));
    }
}
