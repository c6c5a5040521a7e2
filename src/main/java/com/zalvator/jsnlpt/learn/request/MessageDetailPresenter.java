/*
 * Fetches a single message by id and passes the result to the view, or the ApiException to the
 * view's error method. The detail is typed as MessageListBean, the same bean the message list
 * pages use. Its subscription is added to the shared collection.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.learn.contract.MessageDetailView;
import com.zalvator.jsnlpt.learn.repository.MessageDetailRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView, MessageDetailRepository> {
    /**
     * messageId is forwarded unchecked, so a null or empty id reaches fetchMessageDetail as is.
     */
    public void loadMessageDetail(String messageId) {
        rx.Subscription subscription = getModel().fetchMessageDetail(messageId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean data) {
                        super.onSuccess(data);
                        // The bean is passed without unwrapping or a null check.
                        getViewProxy().showMessageDetail(data);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showMessageDetailError(apiException);
                    }
                });
        subscriptions.add(subscription);
    }
}
