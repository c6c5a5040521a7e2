/*
 * Asks the repository for a room's replay list and passes the list, or the error, to the view. The
 * request is wrapped in the default transformer and a LoginRedirectCallback, and its subscription
 * joins the inherited subscription.
 */
package com.zalvator.jsnlpt.live.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.jsnlpt.live.contract.LiveReplayView;
import com.zalvator.jsnlpt.live.repository.ReplayListRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * Presenter of the replay list: loads a room's recordings.
 */
public class ReplayListPresenter extends BasePresenter<LiveReplayView, ReplayListRepository> {

    /**
     * 获取回放列表
     */
    public void getReplayList(String roomId) {
        rx.Subscription disposable = getModel().getLiveReplayList(roomId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<LiveReplayBean>>() {

                    @Override
                    public void onSuccess(List<LiveReplayBean> list) {
                        super.onSuccess(list);
                        // The list reaches the view unchanged as the callback delivers it, and an
                        // empty list is passed on like any other.
                        getViewProxy().showReplayList(list);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showReplayError(exception);
                    }
                });
        subscription.add(disposable);
    }
}
