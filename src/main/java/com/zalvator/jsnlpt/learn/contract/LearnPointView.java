/*
 * Callbacks a learning points screen implements: one receives the LearnPointBean list, the other
 * the ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LearnPointBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 学习积分的View接口
 */
public interface LearnPointView extends MvpView {

    void showLearnPoints(List<LearnPointBean> points);

    void showLearnPointsError(ApiException e);
}
