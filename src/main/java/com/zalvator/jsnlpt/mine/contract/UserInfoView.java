/*
 * MvpView callbacks for user info: a UserInfoBean to display, a no-argument loading-hide signal,
 * and separate ApiException callbacks for loading and for saving.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface UserInfoView extends MvpView {
    void showUserInfo(UserInfoBean user);
    void hideLoading();

    void showUserInfoError(ApiException e);

    void showSaveError(ApiException e);
}
