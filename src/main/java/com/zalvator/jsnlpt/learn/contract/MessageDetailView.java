/*
 * Callbacks a message detail screen implements: one receives a single MessageListBean, the other
 * the ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.network.exception.ApiException;

/**
 * 消息详情的View接口
 */
public interface MessageDetailView extends MvpView {

    void showMessageDetail(MessageListBean message);

    void showMessageDetailError(ApiException e);
}
