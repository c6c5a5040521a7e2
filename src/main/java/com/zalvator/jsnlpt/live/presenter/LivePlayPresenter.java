/*
 * Sends the live room's requests to the repository and hands each result to the view: the room's
 * data, the auth-code check and the record of the viewer's entry. Each request runs through the
 * default transformer and a LoginRedirectCallback, whose own handlers run before the view is told.
 * Each subscription is added to the inherited subscription. enterRoom keeps the room id, so
 * refresh() can record the entry again without the caller passing it.
 */
package com.zalvator.jsnlpt.live.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.LiveRoomBean;
import com.zalvator.jsnlpt.live.contract.LiveRoomView;
import com.zalvator.jsnlpt.live.repository.LiveRoomRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

/**
 * Presenter of the live room: fetches the room, checks its auth code and records the viewer's
 * entry, again on every refresh of a training room.
 */
public class LivePlayPresenter extends BasePresenter<LiveRoomView, LiveRoomRepository> {

    /**
     * The room last entered; refresh() records the view for it again.
     */
    private String roomId;

    /**
     * 获取直播间信息
     */
    public void getLiveRoom(String roomId) {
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
    public void verifyAuthCode(String roomId, String authCode) {
        rx.Subscription disposable = getModel().checkRoomAuth(roomId, authCode)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {

                    @Override
                    public void onSuccess(String message) {
                        super.onSuccess(message);
                        // The server's reply to the check reaches the view as plain text.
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
     * 记录进入直播间
     */
    public void enterRoom(String roomId) {
        // Stored before the request is made, so refresh() targets this room even if recording the
        // entry fails.
        this.roomId = roomId;
        rx.Subscription disposable = getModel().getRoomView(roomId)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {

                    // Only failure is handled here, so a successful record changes nothing on
                    // screen.
                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showRoomError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * Records the view again for the room entered last; before any entry there is nothing to
     * record.
     */
    public void refresh() {
        if (roomId != null) {
            // Goes through enterRoom, which stores the same id again, so repeated refreshes keep
            // recording this room.
            enterRoom(roomId);
        }
    }
}
