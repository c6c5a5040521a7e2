/*
 * Requests one page of live items from the model and passes the bean's data list, or the
 * ApiException, to the view. The subscription is kept in the inherited compositeSubscription.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.category.api.LiveApiImpl;
import com.zalvator.jsnlpt.category.view.LiveView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class LivePresenter extends BasePresenter<LiveView, LiveApiImpl> {

    /**
     * 加载直播列表
     */
    public void loadLiveList(int page, int size, String requestBody) {
        // The arguments go to getLives unchanged, and the stream is shaped by
        // RxTransformers.defaultTransformer. Each callback calls its LoginRedirectCallback super
        // method before it touches the view.
        rx.Subscription disposable = getModel().getLives(page, size, requestBody)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<LiveItemBean>() {

                    @Override
                    public void onSuccess(LiveItemBean liveItemBean) {
                        super.onSuccess(liveItemBean);
                        getViewProxy().showLives(liveItemBean.getData());
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showLiveError(exception);
                    }
                });
        compositeSubscription.add(disposable);
    }
}
