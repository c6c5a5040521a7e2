/*
 * MvpView callbacks for room data, user info and plain-text room messages. Enter, fetch and load
 * failures each get their own ApiException callback, so each can be handled separately.
 */
package com.zalvator.jsnlpt.live.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.network.exception.ApiException;

public interface LiveRoomInfoView extends MvpView {

    void showLiveRoom(LiveRoomBean bean);

    void showUserInfo(UserInfoBean bean);

    void showRoomMessage(String message);

    void showEnterError(ApiException ex);

    void showFetchError(ApiException ex);

    void showLoadError(ApiException ex);
}
