package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.common.exception.StreamException;
import com.bokecc.stream.bean.CCStream;

import org.json.JSONObject;

/**
 * Stand-in for the vendor classroom RTC client (not served; its classroom servers and the
 * camera are not here). Local settings are kept; every call that needs the classroom server
 * answers onFailure on the main thread; previews and remote streams are plain views.
 */
public class CCAtlasClient {
    private static final int NO_SERVER = -1;
    private static final String NO_SERVER_MSG = "classroom server not reachable";
    private static final CCAtlasClient INSTANCE = new CCAtlasClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMediaListener mediaListener;
    private OnNotifyStreamListener notifyStreamListener;
    private OnServerListener serverListener;
    private int role;
    private boolean mirror;
    private boolean portrait = true;
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;
    private int resolutionHeight = 360;
    private View preview;

    public static CCAtlasClient getInstance() {
        return INSTANCE;
    }

    public void setOnMediaListener(OnMediaListener listener) {
        mediaListener = listener;
    }

    public void setOnNotifyStreamListener(OnNotifyStreamListener listener) {
        notifyStreamListener = listener;
    }

    public void setOnServerListener(OnServerListener listener) {
        serverListener = listener;
    }

    public void closeMqttAndIM(boolean close) {
    }

    private void noServer(final CCAtlasCallBack callBack) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(NO_SERVER, NO_SERVER_MSG);
            }
        });
    }

    public void join(String roomId, String userId, String token, String extra, CCAtlasCallBack<CCInteractBean> callBack) {
        noServer(callBack);
    }

    public void setRole(int role, CCAtlasCallBack callBack) {
        noServer(callBack);
    }

    public int getRole() {
        return role;
    }

    public String getDefaultResolution() {
        return String.valueOf(resolutionHeight);
    }

    public void changeToTalker(CCAtlasCallBack callBack) {
        noServer(callBack);
    }

    public void changeToDefaultRole(CCAtlasCallBack callBack) {
        noServer(callBack);
    }

    public void setLocalVideoMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setAppOrientation(boolean portrait) {
        this.portrait = portrait;
    }

    public View startPreview2(Context context, int renderMode) {
        preview = new View(context);
        return preview;
    }

    public void stopPreview() {
        preview = null;
    }

    public void publish(CCAtlasCallBack<Void> callBack) {
        noServer(callBack);
    }

    public void unPublish(CCAtlasCallBack<Void> callBack) {
        noServer(callBack);
    }

    public void enableVideo(boolean local) {
        videoEnabled = true;
    }

    public void disableVideo(boolean local) {
        videoEnabled = false;
    }

    public void enableAudio(boolean local) {
        audioEnabled = true;
    }

    public void disableAudio(boolean local) {
        audioEnabled = false;
    }

    public void switchCamera() {
    }

    public void setResolution(int height, boolean portrait) {
        this.resolutionHeight = height;
        this.portrait = portrait;
    }

    public void getRoomPlayUrl(CCAtlasCallBack<JSONObject> callBack) {
        noServer(callBack);
    }

    public View subscribeRemoteStream(Context context, CCStream stream, int renderMode, boolean mirror) throws StreamException {
        if (stream == null) {
            throw new StreamException("stream is null");
        }
        return new View(context);
    }

    public void unSubscribeStream(CCStream stream, CCAtlasCallBack callBack) throws StreamException {
        if (stream == null) {
            throw new StreamException("stream is null");
        }
        noServer(callBack);
    }
}
