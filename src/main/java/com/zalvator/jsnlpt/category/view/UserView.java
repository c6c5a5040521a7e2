/*
 * Callbacks for a user profile screen. User info, avatar path, train status and home train each
 * have their own error callback, and hideLoading is reported separately.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.TrainStatusBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface UserView extends MvpView {

    void showUserInfo(UserInfoBean userInfo);

    void showUserError(ApiException throwable);

    void showAvatar(String path);

    void showAvatarError(ApiException throwable);

    /**
     * Unlike the other error callbacks, showSaveError has no matching success callback in this
     * interface.
     */
    void showSaveError(ApiException throwable);

    void hideLoading();

    void showTrainStatus(TrainStatusBean status);

    void showStatusError(ApiException throwable);

    void showHomeTrain(HomeTrainBean train);

    void showProfileError(ApiException throwable);
}
