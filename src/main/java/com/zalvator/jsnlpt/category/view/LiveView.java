/*
 * Callbacks for a live list screen: a list of nested LiveBean items, or an ApiException.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface LiveView extends MvpView {
    void showLives(List<LiveItemBean.LiveBean> lives);

    void showLiveError(ApiException throwable);
}
