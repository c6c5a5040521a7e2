package com.zalvator.jsnlpt.live.listener;

import android.content.Context;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.zalvator.jsnlpt.live.play.LiveVideoView;
import com.zalvator.jsnlpt.live.room.LivePlayerView;

/**
 * Joins the live SDK's room session to the live room's views: the video, the document, the
 * room layout that reports the stream, and the chat.
 */
public class DWLiveCoreHandler {

    private static final DWLiveCoreHandler INSTANCE = new DWLiveCoreHandler();

    private LiveVideoView videoView;
    private DocView docView;
    private LivePlayerView playerView;
    private LiveChatListener chatListener;
    /**
     * Whether the stream played when a phone call took over; resume plays it again only then.
     */
    private boolean playingBeforeCall;

    public static DWLiveCoreHandler getInstance() {
        return INSTANCE;
    }

    public void setVideoView(LiveVideoView videoView) {
        this.videoView = videoView;
    }

    public void setDocView(DocView docView) {
        this.docView = docView;
    }

    public boolean hasPdfView() {
        return docView != null;
    }

    public void setLivePlayerView(LivePlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Chat of the room reaches the listener; the viewer's own messages come back as sent.
     */
    public void setChatListener(LiveChatListener listener) {
        this.chatListener = listener;
        DWLive.getInstance().setChatListener(message -> {
            if (chatListener == null) {
                return;
            }
            Viewer viewer = DWLive.getInstance().getViewer();
            if (viewer != null && viewer.getId().equals(message.getUserId())) {
                chatListener.onChatMessageSent(message);
            } else {
                chatListener.onChatMessage(message);
            }
        });
    }

    /**
     * Called by the video when its stream starts or stops playing.
     */
    public void onPlayStateChanged(boolean playing) {
        if (playerView == null) {
            return;
        }
        playerView.onPlayStateChanged(playing);
        if (playing) {
            playerView.onLiveStart();
        }
    }

    public void togglePlay() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.stop();
        } else {
            videoView.play();
        }
    }

    /**
     * A phone call takes over: remembers whether the stream played, for resume.
     */
    public void pause() {
        playingBeforeCall = videoView != null && videoView.isPlaying();
    }

    /**
     * The call is over: the stream plays again if it played before.
     */
    public void resume(Context context) {
        if (videoView != null && playingBeforeCall) {
            playingBeforeCall = false;
            videoView.play();
        }
    }

    /**
     * Lets go of the room's views and leaves the room; the room's screen is closing.
     */
    public void release() {
        videoView = null;
        docView = null;
        playerView = null;
        chatListener = null;
        DWLive.getInstance().setChatListener(null);
        DWLive.getInstance().logout();
    }
}
