/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): the one media player that the player
 * views share. Nothing is decoded or drawn: a clock plays the video. prepare opens the URL off the main thread (a
 * GET); a video that can't be opened is reported to the player view as an error (MEDIA_ERROR_UNKNOWN,
 * MEDIA_ERROR_IO). Its length is what the server sends with it (the header X-Content-Duration, in seconds); with
 * no length sent it plays on until paused or released. Prepared, playing, position and completion are reported
 * to the player view that shows the video.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onClockEnd;
    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private boolean needMute;
    private int generation;
    private long duration;
    private long position;
    private long startedAt;
    private boolean playing;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = instance().listener;
        instance().releaseMediaPlayer();
        if (player != null) {
            player.onCompletion();
        }
    }

    /**
     * Leaves the full-screen player, if one is showing, and hands the video back to the player it came from.
     */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                content.removeView(child);
                GSYBaseVideoPlayer inline = instance().lastListener;
                if (inline != null) {
                    instance().lastListener = null;
                    inline.clearFullscreen((GSYBaseVideoPlayer) child);
                }
                return true;
            }
        }
        return false;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    /** Opens the media, then tells the listener it is prepared (on the main thread). */
    public void prepare(String url, long seekOnStart) {
        releaseMediaPlayer();
        int prepared = ++generation;
        new Thread(() -> {
            long length;
            try {
                length = open(url);
            } catch (IOException e) {
                handler.post(() -> {
                    if (prepared == generation && listener != null) {
                        listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                    }
                });
                return;
            }
            handler.post(() -> {
                if (prepared != generation) {
                    return;
                }
                duration = length;
                position = duration > 0 ? Math.min(seekOnStart, duration) : seekOnStart;
                if (listener != null) {
                    listener.onPrepared();
                }
            });
        }, "GSYVideoManager").start();
    }

    /** Opens the video and returns the length (ms) the server sends with it, 0 when none. */
    private static long open(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            connection.connect();
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode() + " " + url);
            }
            String seconds = connection.getHeaderField("X-Content-Duration");
            return seconds == null ? 0 : Math.round(Double.parseDouble(seconds) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    public void start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void seekTo(long millis) {
        position = Math.max(0, duration > 0 ? Math.min(millis, duration) : millis);
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public long getCurrentPosition() {
        long now = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void releaseMediaPlayer() {
        generation++;
        playing = false;
        position = 0;
        duration = 0;
        handler.removeCallbacks(completion);
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - position));
        }
    }

    private void onClockEnd() {
        position = duration;
        playing = false;
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }
}
