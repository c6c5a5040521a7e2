/*
 * MvpView callbacks that deliver a list of replay beans on success, or an ApiException on failure.
 */
package com.zalvator.jsnlpt.live.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface LiveReplayView extends MvpView {

    void showReplayList(List<LiveReplayBean> list);

    void showReplayError(ApiException ex);

}
