package com.zalvator.jsnlpt.live.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.live.contract.LiveRoomInfoView;
import com.zalvator.jsnlpt.live.repository.LiveRoomInfoRepository;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * Presenter of the replay room: fetches the room, checks its auth code and records the viewer's
 * entry after each replay login, again on every refresh of a training room.
 */
public class LiveReplayPresenter extends BasePresenter<LiveRoomInfoView, LiveRoomInfoRepository> {

    /**
     * The room last entered; refresh() records the view for it again.
     */
    private String roomId;

    /**
     * The viewer's profile is asked for once: showUserInfo logs into the replay again, and that
     * login calls loadReplayList again.
     */
    private boolean userInfoRequested;

    /**
     * 获取直播间信息
     */
    public void fetchRoomInfo(String roomId) {
        rx.Subscription disposable = getModel().getRoomToView(roomId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<LiveRoomBean>() {

                    @Override
                    public void onSuccess(LiveRoomBean liveRoomBean) {
                        super.onSuccess(liveRoomBean);
                        getViewProxy().showLiveRoom(liveRoomBean);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showFetchError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 校验观看码
     */
    public void checkAuthCode(String roomId, String authCode) {
        rx.Subscription disposable = getModel().checkRoomAuth(roomId, authCode)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {

                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        getViewProxy().showRoomMessage(message);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showLoadError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * Called after each replay login: records the viewer's entry into the room, and the first
     * time, for a logged-in viewer, asks for the profile whose name the replay is watched under.
     */
    public void loadReplayList(String roomId) {
        this.roomId = roomId;
        rx.Subscription disposable = getModel().getRoomView(roomId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showEnterError(exception);
                    }
                });
        subscription.add(disposable);
        if (!userInfoRequested && AppGlobals.isLoggedIn()) {
            userInfoRequested = true;
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        rx.Subscription disposable = getModel().getUserInfo()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<UserInfoBean>() {

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        super.onSuccess(userInfoBean);
                        getViewProxy().showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showEnterError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * Records the view again for the room entered last; before any entry there is nothing to
     * record.
     */
    public void refresh() {
        if (roomId == null) {
            return;
        }
        rx.Subscription disposable = getModel().getRoomView(roomId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showEnterError(exception);
                    }
                });
        subscription.add(disposable);
    }
}
