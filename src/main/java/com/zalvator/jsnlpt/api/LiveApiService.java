/*
 * Retrofit endpoints for live rooms, each returning an RxJava 1 Observable of BaseResponse that
 * sends its request on subscription. The room id goes into the URL, either as a path segment or as
 * a query parameter.
 */
package com.zalvator.jsnlpt.api;

import com.zalvator.jsnlpt.bean.LiveDetailBean;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.network.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApiService {

    @POST("api/liveBroadcast/room/list")
    rx.Observable<BaseResponse<LiveItemBean>> listLiveRooms(@Body RequestBody body);

    /**
     * The roomId replaces the {roomId} segment after URL-encoding. A null value makes Retrofit
     * throw IllegalArgumentException.
     */
    @GET("api/liveBroadcast/room/detail/{roomId}")
    rx.Observable<BaseResponse<LiveDetailBean>> getLiveDetail(@Path("roomId") String roomId);

    @GET("api/liveBroadcast/room/view/{roomId}")
    rx.Observable<BaseResponse<String>> getRoomView(@Path("roomId") String roomId);


    @GET("api/liveBroadcast/review/list")
    rx.Observable<BaseResponse<List<LiveReplayBean>>> getLiveReplayList(@Query("roomId") String roomId);

    @GET("api/liveBroadcast/room/toview")
    rx.Observable<BaseResponse<LiveRoomBean>> getRoomToView(@Query("roomId") String roomId);

    /**
     * Both roomId and the code passed as pwd go into the URL as query parameters, the second under
     * the name authCode.
     */
    @GET("api/liveBroadcast/room/auth/check")
    rx.Observable<BaseResponse<String>> checkRoomAuth(@Query("roomId") String roomId, @Query("authCode") String pwd);
}
