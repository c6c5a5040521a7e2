/*
 * Callbacks for logout: onLogout carries no data, and showLogoutError receives the ApiException.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface AvatarView extends MvpView {
    void onLogout();

    void showLogoutError(final ApiException e);
}
