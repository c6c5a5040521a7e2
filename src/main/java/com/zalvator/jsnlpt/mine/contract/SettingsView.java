/*
 * MvpView callbacks that receive either an integer status through showStatus or an ApiException on
 * failure.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface SettingsView extends MvpView {
    void showStatus(int status);

    void showSettingsError(ApiException e);
}
