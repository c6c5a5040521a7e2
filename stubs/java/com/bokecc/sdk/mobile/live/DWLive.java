package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.UUID;

/**
 * Stand-in for the vendor live SDK's live room session (not served; its room servers are not
 * here). Login answers from what the caller passed, once, on the main thread after the call
 * returns; a chat message sent in the room comes back to the room's chat listener.
 */
public class DWLive {
    private static final String TAG = "DWLive";
    /** The answer comes a moment later, as it would from the room server. */
    private static final long ANSWER_DELAY_MS = 200;

    public enum LiveAudio {
        VIDEO, AUDIO
    }

    /** Receives the room's chat, on the main thread. */
    public interface ChatListener {
        void onChatMessage(ChatMessage message);
    }

    private static final DWLive INSTANCE = new DWLive();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Viewer viewer;
    private RoomInfo roomInfo;
    private ChatListener chatListener;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void startLogin(LoginInfo info, final DWLiveLoginListener listener) {
        final DWLiveException error;
        if (info == null || TextUtils.isEmpty(info.getRoomId())) {
            error = new DWLiveException(ErrorCode.INVALID_REQUEST, "roomId is empty");
        } else if (TextUtils.isEmpty(info.getUserId())) {
            error = new DWLiveException(ErrorCode.INVALID_REQUEST, "userId is empty");
        } else {
            error = null;
        }
        final Viewer loggedIn = error == null
                ? new Viewer(info.getUserId(), info.getViewerName(), UUID.randomUUID().toString()) : null;
        final RoomInfo room = error == null ? new RoomInfo(info.getRoomId()) : null;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    ELog.e(TAG, "login failed: " + error.getMessage());
                    listener.onException(error);
                    return;
                }
                viewer = loggedIn;
                roomInfo = room;
                ELog.i(TAG, "login room " + room.getId() + " as " + loggedIn.getName());
                listener.onLogin(new TemplateInfo(), loggedIn, room, new PublishInfo());
            }
        }, ANSWER_DELAY_MS);
    }

    public Viewer getViewer() {
        return viewer;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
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
        final ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), text, System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (chatListener != null) {
                    chatListener.onChatMessage(message);
                }
            }
        });
    }

    /**
     * Leaves the room; pending answers are dropped.
     */
    public void logout() {
        handler.removeCallbacksAndMessages(null);
        viewer = null;
        roomInfo = null;
    }
}
