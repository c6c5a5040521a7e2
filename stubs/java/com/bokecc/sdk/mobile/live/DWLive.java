package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.http.request.ApiRequest;
import com.bokecc.sdk.mobile.live.http.request.ApiUrls;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.signal.RoomEventNames;
import com.bokecc.sdk.mobile.live.signal.SocketHelper;
import com.bokecc.sdk.mobile.live.signal.socket.BaseSocketClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor live SDK's live room session (not served): it works through the SDK's own
 * parts in this tree. Login is the room login request (ApiRequest, ApiUrls.ROOM_LOGIN_PATH) to the
 * vendor host, which the system property live.api.base.url points elsewhere; the answer reaches the
 * listener once, on the main thread. After login the room socket (a BaseSocketClient over the served
 * io.socket client) connects to SocketHelper's live URL; chat goes out and comes back as
 * RoomEventNames.CHAT_MESSAGE, to the room's chat listener on the main thread. Logout releases the
 * sockets.
 */
public class DWLive {
    private static final String TAG = "DWLive";

    public enum LiveAudio {
        VIDEO, AUDIO
    }

    /** Receives the room's chat, on the main thread. */
    public interface ChatListener {
        void onChatMessage(ChatMessage message);
    }

    private static final DWLive INSTANCE = new DWLive();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RoomSocket socket = new RoomSocket();
    private Viewer viewer;
    private RoomInfo roomInfo;
    private String streamUrl;
    private ChatListener chatListener;
    /** Counts logins, so that the answer to one left behind is dropped. */
    private int login;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void startLogin(LoginInfo info, final DWLiveLoginListener listener) {
        final int current = ++login;
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomid", info.getRoomId());
        params.put("userid", info.getUserId());
        params.put("viewername", info.getViewerName());
        params.put("viewertoken", info.getViewerToken());
        new ApiRequest<JSONObject>().onGet(System.getProperty("live.api.base.url", ApiUrls.VIEW_BASE_URL)
                + ApiUrls.ROOM_LOGIN_PATH, params, new RequestListener() {
            @Override
            public boolean onHandleCode(int code, String msg, Object data) {
                return current != login;
            }

            @Override
            public Object onParserBody(JSONObject body) {
                return body;
            }

            @Override
            public void onRequestSuccess(Object data) {
                try {
                    JSONObject body = (JSONObject) data;
                    JSONObject v = body.getJSONObject("viewer");
                    JSONObject room = body.getJSONObject("room");
                    JSONObject pusher = body.getJSONObject("pusher");
                    viewer = new Viewer(v.getString("id"), v.getString("name"), v.getString("key"));
                    roomInfo = new RoomInfo(room.getString("id"));
                    streamUrl = room.optString("playUrl", null);
                    socket.connect(SocketHelper.buildLiveUrl(pusher.getJSONObject("servers"), viewer,
                            pusher.optBoolean("https"), pusher.getString("port"), roomInfo.getId()));
                } catch (Exception e) {
                    onRequestFailed(-1, e.getMessage());
                    return;
                }
                ELog.i(TAG, "login room " + roomInfo.getId() + " as " + viewer.getName());
                listener.onLogin(new TemplateInfo(), viewer, roomInfo, new PublishInfo());
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ELog.e(TAG, "login failed: " + code + " " + msg);
                listener.onException(new DWLiveException(ErrorCode.INVALID_REQUEST, msg));
            }
        });
    }

    public Viewer getViewer() {
        return viewer;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** The room's stream while the anchor is on, else null. */
    public String getStreamUrl() {
        return streamUrl;
    }

    public void setChatListener(ChatListener listener) {
        this.chatListener = listener;
    }

    /**
     * Sends a chat message to the room. Without a login, or with an empty text, nothing is sent.
     */
    public void sendPublicChatMsg(String text) {
        if (viewer == null || TextUtils.isEmpty(text)) {
            ELog.e(TAG, "chat not sent: " + (viewer == null ? "not logged in" : "empty message"));
            return;
        }
        try {
            socket.emit(RoomEventNames.CHAT_MESSAGE, new JSONObject().put("msg", text).toString());
        } catch (JSONException e) {
            ELog.e(TAG, "chat not sent: " + e.getMessage());
        }
    }

    /**
     * Leaves the room: the room's sockets are released, a login still on its way is dropped.
     */
    public void logout() {
        login++;
        socket.release();
        viewer = null;
        roomInfo = null;
        streamUrl = null;
    }

    /** The room socket: chat of the room to the chat listener. */
    private class RoomSocket extends BaseSocketClient {
        @Override
        public void onSetup() {
            addListener(RoomEventNames.CHAT_MESSAGE, args -> {
                try {
                    JSONObject m = new JSONObject(String.valueOf(args[0]));
                    final ChatMessage message = new ChatMessage(m.getString("userid"), m.getString("username"),
                            m.getString("msg"), m.getLong("time"));
                    handler.post(() -> {
                        if (chatListener != null) {
                            chatListener.onChatMessage(message);
                        }
                    });
                } catch (JSONException e) {
                    ELog.e(TAG, "chat message unread: " + e.getMessage());
                }
            });
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onConnect() {
            ELog.i(TAG, "room socket connected");
        }

        @Override
        public void onDisconnect() {
            ELog.i(TAG, "room socket disconnected");
        }

        @Override
        public void onConnectTimeout() {
        }

        @Override
        public void onConnectError() {
            ELog.e(TAG, "room socket: connect error");
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onReconnecting() {
        }

        @Override
        public void onReconnect() {
        }

        @Override
        public void onReconnectError() {
        }

        @Override
        public void onReconnectAttempt() {
        }

        @Override
        public void onReconnectFailed() {
        }

        @Override
        public void onError() {
            ELog.e(TAG, "room socket: error");
        }
    }
}
