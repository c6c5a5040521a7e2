/*
 * MvpView callbacks for a refresh flow: hideProgress takes no data, and showRefreshError receives
 * the ApiException.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface MineRefreshView extends MvpView {

    void hideProgress();

    void showRefreshError(ApiException e);
}
