/*
 * Callbacks a message list screen implements: one receives the MessageListBean list, the other the
 * ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 消息列表的View接口
 */
public interface MessageListView extends MvpView {

    void showMessages(List<MessageListBean> messages);

    void showMessagesError(ApiException e);
}
