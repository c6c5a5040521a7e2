package com.zalvator.jsnlpt.live.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LiveDetailBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.live.contract.LiveDetailView;
import com.zalvator.jsnlpt.live.repository.LiveDetailRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * Presenter of the live detail screen: loads the room's details and, before a logged-in viewer
 * enters, the viewer's profile for the name shown in the room.
 */
public class LiveDetailPresenter extends BasePresenter<LiveDetailView, LiveDetailRepository> {

    /**
     * 加载直播详情
     */
    public void loadLiveDetail(String roomId) {
        rx.Subscription disposable = getModel().getLiveDetail(roomId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<LiveDetailBean>() {

                    @Override
                    public void onSuccess(LiveDetailBean liveDetailBean) {
                        super.onSuccess(liveDetailBean);
                        getViewProxy().showLiveDetail(liveDetailBean);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        // The page has nothing to show yet, so the failure replaces it.
                        getViewProxy().showNetworkError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 进入直播间前获取用户信息
     *
     * @param isEnter passed back with the user info; it picks the replay or the live room
     */
    public void enterRoom(boolean isEnter) {
        rx.Subscription disposable = getModel().getUserInfo()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<UserInfoBean>() {

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        super.onSuccess(userInfoBean);
                        getViewProxy().showUserInfo(isEnter, userInfoBean);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showError(exception);
                    }
                });
        subscription.add(disposable);
    }
}
