/*
 * Wraps the CCAtlasClient singleton for classroom calls and relays its media, stream and server
 * events to a single RtcEventListener. joinRoom registers this object as all three client
 * listeners before joining, so later events arrive here; most are only logged or ignored, while
 * failures, reconnect failure, stream removal and audio or video changes are forwarded when a
 * listener is set. Going on mic is an async chain: handsUp asks to become talker, TalkerCallback
 * then raises a hand, and HandsUpCallback then calls startPreview, which publishes the local
 * camera. The previewing and connectType fields carry state from startPreview to
 * onServerPublishSuc, and exitRtc undoes the chain.
 */
package com.bokecc.sdk.mobile.live.stream.sskt;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.stream.live.rtc.BaseRtcClient;
import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.common.exception.StreamException;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import java.util.List;

import org.json.JSONObject;

import interact.hands.core.HandsCallback;
import interact.hands.core.HandsManager;

public class ClassRtcClient implements OnNotifyStreamListener, OnMediaListener, OnServerListener {

    /**
     * Package-visible so TalkerCallback and HandsUpCallback can report onRtcFailed; may be null,
     * and every forwarding call here checks it first.
     */
    RtcEventListener listener;

    private final String tag = "ClassRtcClient";
    /**
     * Set by startPreview and cleared by the next onServerPublishSuc, so the enable or disable
     * video choice is applied only once per preview start.
     */
    private boolean previewing = false;
    private int role;
    /**
     * Overwritten by each startPreview and read only in onServerPublishSuc; until then it holds
     * AUDIOVIDEO.
     */
    private BaseRtcClient.RtcConnectType connectType = BaseRtcClient.RtcConnectType.AUDIOVIDEO;

    /**
     * Called by HandsUpCallback once the hand is up: it records the type, starts local capture and
     * publishes. On success the preview is wrapped for the listener; on failure the hand, preview
     * and role are rolled back and onRtcFailed is reported.
     */
    public void startPreview(final Context context, final BaseRtcClient.RtcConnectType type) {
        ELog.d(tag, "startPreview  type = " + type);
        connectType = type;
        previewing = true;
        // 设置本地视频镜像
        CCAtlasClient.getInstance().setLocalVideoMirror(false);
        // The flag passed to setAppOrientation is true unless the device is currently landscape.
        boolean horizontal = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        CCAtlasClient.getInstance().setAppOrientation(!horizontal);
        // The preview view is taken before publishing so the publish success callback can attach
        // it.
        final View preview = CCAtlasClient.getInstance().startPreview2(context, 2);
        CCAtlasClient.getInstance().publish(new CCAtlasCallBack<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                ELog.d(tag, "publish  onSuccess " + aVoid);
                if (listener != null) {
                    // The HDMediaView is built only when a listener exists; with no listener the
                    // preview view is never attached here.
                    HDMediaView hdMediaView = new HDMediaView(context);
                    hdMediaView.addView(preview);
                    listener.onLocalViewReady(hdMediaView);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                ELog.e(tag, "publish  onFailure  i = " + i + "   s = " + s);
                // Rollback runs in reverse of the chain: hand down with no callback, stop capture,
                // then return to the default role.
                HandsManager.getInstance().handsDown(null);
                CCAtlasClient.getInstance().stopPreview();
                CCAtlasClient.getInstance().changeToDefaultRole(new CCAtlasCallBack() {
                    @Override
                    public void onSuccess(final Object o) {
                        ELog.d(tag, "changeToDefaultRole  onSuccess");
                    }

                    @Override
                    public void onFailure(int i, final String s) {
                        ELog.e(tag, "changeToDefaultRole  onFailure" + s);
                    }
                });
                if (listener != null) {
                    listener.onRtcFailed();
                }
            }
        });
    }

    /**
     * Relayed unchanged to the listener, as is onVideo.
     */
    @Override
    public void onAudio(String s, boolean b, boolean b1) {
        if (listener != null) {
            listener.onAudio(s, b, b1);
        }
    }

    @Override
    public void onCameraAngle(String s, String s1) {

    }

    @Override
    public void onCaptureSoundLevelUpdate(CCStreamSoundLevelInfo ccStreamSoundLevelInfo) {

    }

    @Override
    public void onConnect() {

    }

    /**
     * This int overload only logs the code; a disconnect reaches the listener only through
     * onReconnectFailed.
     */
    @Override
    public void onDisconnect(int i) {
        ELog.d(tag, "class rtc onDisconnect:" + i);
    }

    @Override
    public void onPlayQuality(String s, CCStreamQuality ccStreamQuality) {

    }

    @Override
    public void onPublishQuality(CCStreamQuality ccStreamQuality) {

    }

    @Override
    public void onReconnect() {

    }

    /**
     * The only place listener.onDisconnect is called, so giving up on reconnecting is what the
     * listener sees as a disconnect.
     */
    @Override
    public void onReconnectFailed() {
        ELog.d(tag, "class onReconnectFailed");
        if (listener != null) {
            listener.onDisconnect();
        }
    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onReloadPreview() {

    }

    @Override
    public void onRouteOptimizationError(String s) {

    }

    @Override
    public void onScreenShare(String s, boolean b) {

    }

    @Override
    public void onServerReconnect() {

    }

    @Override
    public void onSoundLevelUpdate(List<CCStreamSoundLevelInfo> list) {

    }

    @Override
    public void onStartRouteOptimization() {

    }

    @Override
    public void onStopRouteOptimization() {

    }

    @Override
    public void onVideo(String s, boolean b, boolean b1) {
        if (listener != null) {
            listener.onVideo(s, b, b1);
        }
    }

    @Override
    public void onServerConnected() {
        ELog.d(tag, "onServerConnected");
    }

    @Override
    public void onServerDisconnected() {
        ELog.e(tag, "onServerDisconnected");
        if (listener != null) {
            listener.onServerDisconnected();
        }
    }

    /**
     * An init failure is reported with the same onRtcFailed used for publish and hands-up
     * failures.
     */
    @Override
    public void onServerInitFail() {
        ELog.e(tag, "onServerInitFail");
        if (listener != null) {
            listener.onRtcFailed();
        }
    }

    @Override
    public void onServerInitSuccess() {
        ELog.d(tag, "onServerInitSuccess");
    }

    @Override
    public void onServerPublishFail() {
        ELog.e(tag, "onServerPublishFail");
        if (listener != null) {
            listener.onServerPublishFail();
        }
    }

    /**
     * After a startPreview, the first publish success enables video for AUDIOVIDEO and disables it
     * for any other type; the listener is told on every publish success, previewing or not.
     */
    @Override
    public void onServerPublishSuc() {
        ELog.d(tag, "onServerPublishSuc");
        if (previewing) {
            previewing = false;
            ELog.d(tag, "set class video and audio state-->" + connectType);
            if (connectType == BaseRtcClient.RtcConnectType.AUDIOVIDEO) {
                CCAtlasClient.getInstance().enableVideo(true);
            } else {
                CCAtlasClient.getInstance().disableVideo(true);
            }
        }
        if (listener != null) {
            listener.onServerPublishSuc();
        }
    }

    @Override
    public void onStreamAllowSub(SubscribeRemoteStream subscribeRemoteStream) {
        ELog.d(tag, "onStreamAllowSub  getRole=" + CCAtlasClient.getInstance().getRole() +
            (subscribeRemoteStream != null ? subscribeRemoteStream.getUserId() : ""));
        // The event is forwarded only when the client reports role 7 or 1; for any other role it
        // is logged and dropped.
        if (CCAtlasClient.getInstance().getRole() == 7 || CCAtlasClient.getInstance().getRole() == 1) {
            ELog.d(tag, "onStreamAllowSub  userid = " + subscribeRemoteStream.getUserId());
            if (listener != null) {
                listener.onStreamAllowSub(subscribeRemoteStream);
            }
        }

    }

    @Override
    public void onStreamError() {
        ELog.e(tag, "onStreamError");
        if (listener != null) {
            listener.onStreamError();
        }
    }

    @Override
    public void onStreamRemoved(SubscribeRemoteStream subscribeRemoteStream) {
        // Only the user id of the removed stream reaches the listener.
        ELog.d(tag, "onStreamRemoved  userid = " + subscribeRemoteStream.getUserId());
        if (listener != null) {
            listener.onRemoteStreamRemoved(subscribeRemoteStream.getUserId());
        }
    }

    @Override
    public void onStudentDownMai() {

    }

    @Override
    public void onTryToConnection() {
        ELog.d(tag, "class callback: onTryToConnection");
    }

    public void setListener(RtcEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDisconnect() {
        ELog.d(tag, "class rtc onDisconnect");
    }

    /**
     * 加入RTC
     */
    public void joinRoom(String rId, String userId, String token,
                         final BaseCallback<CCInteractBean> joinCallback) {
        // Listeners are set before join so callbacks raised during the join already reach this
        // object.
        CCAtlasClient.getInstance().setOnMediaListener(this);
        CCAtlasClient.getInstance().setOnNotifyStreamListener(this);
        CCAtlasClient.getInstance().setOnServerListener(this);

        // The returned instance is unused; the call only obtains the HandsManager singleton before
        // joining.
        HandsManager.getInstance();
        CCAtlasClient.getInstance().closeMqttAndIM(true);
        CCAtlasClient.getInstance().join(rId, userId, token, "", new CCAtlasCallBack<CCInteractBean>() {

            @Override
            public void onSuccess(CCInteractBean ccInteractBean) {
                if (joinCallback != null) {
                    joinCallback.onSuccess(ccInteractBean);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // The failure code is dropped; only the message reaches onError.
                if (joinCallback != null) {
                    joinCallback.onError(s);
                }
            }
        });
    }

    /**
     * 设置角色
     */
    public void setRole2(int role, CCAtlasCallBack back) {
        // Stores the role and forwards it with the caller's callback; the default resolution is
        // logged straight after the request.
        ELog.d(tag, "setRole role" + role);
        this.role = role;
        CCAtlasClient.getInstance().setRole(role, back);
        ELog.d(tag, "defaultResolution = " + CCAtlasClient.getInstance().getDefaultResolution());
    }

    /**
     * true disables the local camera stream, false enables it again.
     */
    public void setVideoMuted(boolean muted) {
        if (muted) {
            CCAtlasClient.getInstance().disableVideo(true);
        } else {
            CCAtlasClient.getInstance().enableVideo(true);
        }
    }

    public void switchCamera2() {
        CCAtlasClient.getInstance().switchCamera();
    }

    /**
     * Maps the client result onto BaseCallback; on failure only the message is passed on.
     */
    public void fetchPlayUrl(final BaseCallback<JSONObject> callback) {
        CCAtlasClient.getInstance().getRoomPlayUrl(new CCAtlasCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int i, String s) {
                callback.onError(s);
            }

        });

    }

    public void unsubscribeRemoteStream(SubscribeInfo subscribeInfo) throws StreamException {
        // Unwraps the SubscribeInfo to its remote stream and unsubscribes with no callback, so the
        // result is not observed.
        CCAtlasClient.getInstance().unSubscribeStream(subscribeInfo.getSubscribeRemoteStream().getRemoteStream(), null);
    }

    /**
     * Hand down, unpublish, stop preview and default role are all started without waiting on each
     * other; their results are only logged and the method returns true in every case.
     */
    public boolean exitRtc() {
        ELog.d(tag, "rtcclass  exitRtc ");
        HandsManager.getInstance().handsDown(new HandsCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                ELog.d(tag, "handsDown onSuccess");
            }

            @Override
            public void onFailure(String s) {
                ELog.d(tag, "handsDown " + s);
            }
        });
        CCAtlasClient.getInstance().unPublish(new CCAtlasCallBack<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                ELog.d(tag, "rtcclass  unPublish  onSuccess");
            }

            @Override
            public void onFailure(int i, String s) {
                ELog.d(tag, "rtcclass  unPublish  onFailure");
            }
        });
        CCAtlasClient.getInstance().stopPreview();
        CCAtlasClient.getInstance().changeToDefaultRole(new CCAtlasCallBack() {
            @Override
            public void onFailure(int i, String s) {
                ELog.d(tag, "changeToDefaultRole " + s);
            }

            @Override
            public void onSuccess(Object o) {
                ELog.d(tag, "changeToDefaultRole onSuccess");
            }
        });
        return true;
    }

    public void handsUp(Context context, BaseRtcClient.RtcConnectType type) {
        // Starts the hands-up chain; the context and type travel inside TalkerCallback until
        // startPreview uses them.
        CCAtlasClient.getInstance().changeToTalker(new TalkerCallback(this, context, type));
    }

    public View subscribeStream(Context context, CCStream stream) throws StreamException {
        // Returns the view rendering the remote stream for the caller to place.
        return CCAtlasClient.getInstance().subscribeRemoteStream(context, stream, 2, false);
    }

    public void unsubscribeStream(CCStream stream, CCAtlasCallBack back) throws StreamException {
        CCAtlasClient.getInstance().unSubscribeStream(stream, back);
    }

    public void setAudioMuted(boolean b) {
        if (b) {
            CCAtlasClient.getInstance().disableAudio(true);
        } else {
            CCAtlasClient.getInstance().enableAudio(true);
        }
    }

    public void setResolution2(int resolution, boolean isPortrait) {
        ELog.d(tag, "setResolution resolution = " + resolution + "  isPortrait = " + isPortrait);
        // The resolution level is converted to a height first, so setResolution2(2, true) asks for
        // 720 in portrait.
        CCAtlasClient.getInstance().setResolution(resolutionToHeight(resolution), isPortrait);
    }

    /**
     * 0 maps to "teacher"; any other value, negatives included, maps to "student".
     */
    public String getRoleName(int role) {
        if (role == 0) {
            return "teacher";
        } else {
            return "student";
        }
    }

    /**
     * 1 gives 480 and 2 gives 720; every other value, including 0, falls back to 360.
     */
    public int resolutionToHeight(int resolution) {
        if (resolution == 1) {
            return 480;
        } else if (resolution == 2) {
            return 720;
        } else {
            return 360;
        }
    }
}
