/*
 * MvpView callbacks for room data and plain-text room messages. Room, fetch and load errors each
 * go to their own ApiException callback.
 */
package com.zalvator.jsnlpt.live.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.network.exception.ApiException;

public interface LiveRoomView extends MvpView {

    void showLiveRoom(LiveRoomBean bean);

    void showRoomMessage(String message);

    void showRoomError(ApiException ex);

    void showFetchError(ApiException ex);

    void showLoadError(ApiException ex);
}
