/*
 * Callbacks through which a presenter pushes live detail data and user info to an MvpView.
 */
package com.zalvator.jsnlpt.live.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LiveDetailBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.network.exception.ApiException;

public interface LiveDetailView extends MvpView {

    void showLiveDetail(LiveDetailBean bean);

    void showUserInfo(boolean isEnter, UserInfoBean userInfoBean);

    /**
     * Errors are split over two callbacks, so network failures can be handled apart from other API
     * errors.
     */
    void showError(ApiException ex);

    void showNetworkError(ApiException ex);
}
