/*
 * Requests one page of messages narrowed by a type and a message argument. It passes only the
 * page's records to the view, or the ApiException to the view's error method. Each call's
 * subscription is added to the shared collection without clearing it.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.MessageListView;
import com.zalvator.jsnlpt.learn.repository.MessageListRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class MessageListPresenter extends BasePresenter<MessageListView, MessageListRepository> {
    public void loadMessages(int pageNum, int pageSize, String msgType, String message) {
        // All four arguments are forwarded in the same order. The presenter does not interpret or
        // validate msgType or message.
        rx.Subscription subscription = getModel().fetchMessages(pageNum, pageSize, msgType, message)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<MessageListBean>>() {
                    @Override
                    public void onSuccess(PageBaseBean<MessageListBean> data) {
                        super.onSuccess(data);
                        // Paging fields of the PageBaseBean are dropped; the view gets the record
                        // list only.
                        getViewProxy().showMessages(data.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showMessagesError(apiException);
                    }
                });
        // Overlapping calls, for example after a filter change, are not cancelled here. Each one
        // reaches the view when it completes.
        subscriptions.add(subscription);
    }
}
