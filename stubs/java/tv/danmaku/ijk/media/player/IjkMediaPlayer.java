package tv.danmaku.ijk.media.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for ijkplayer's player (ijkplayer-java is not served; the player is a native
 * renderer). It decodes nothing and shows no picture; its clock plays the part of the media.
 * prepareAsync reports buffering start and opens the source off the calling thread (a GET of its
 * URL); a source that can't be opened is reported as an error (MEDIA_ERROR_UNKNOWN,
 * MEDIA_ERROR_IO). The media's length is what the server sends with it (the header
 * X-Content-Duration, in seconds). Once open it reports prepared and buffering end, then starts
 * on its own unless the player option "start-on-prepared" is 0; start reports rendering start;
 * the position runs with the clock at the set speed; at the end of the media it reports
 * completion. A source opened with the player option "infbuf" 1 is a live stream, and so is one
 * sent with no length: no duration, no end. Events reach the listeners on the thread that made
 * the player (the main thread when it has no Looper).
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_ERROR = 6;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int SDL_FCC_RV32 = 0x32335652;

    private static final long PREPARE_DELAY_MS = 100;
    private static final int OPEN_TIMEOUT_MS = 10000;

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final Handler handler;
    private String dataSource;
    private boolean live;
    private boolean startOnPrepared = true;
    private boolean prepared;
    private boolean playing;
    private boolean renderingStarted;
    /** The media's length, 0 for a live stream (or one sent with no length). */
    private long duration;
    /** Counts the sources opened, so that the answer for one let go is dropped. */
    private int opening;
    /** Position at clockStart while playing, the position itself otherwise. */
    private long position;
    private long clockStart;
    private float speed = 1f;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    /**
     * Never called, as no video size is ever known.
     */
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    /**
     * Never called; ijkplayer passes native events through this listener.
     */
    private OnNativeInvokeListener onNativeInvokeListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = getDuration();
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Does nothing; ijkplayer sets the native library's log level.
     */
    public static void native_setLogLevel(int level) {
    }

    /**
     * Only the player options infbuf and start-on-prepared are read, and other categories are
     * dropped; ijkplayer hands every option to its native player.
     */
    public void setOption(int category, String name, long value) {
        if (category != OPT_CATEGORY_PLAYER) {
            return;
        }
        if ("infbuf".equals(name)) {
            live = value == 1;
        } else if ("start-on-prepared".equals(name)) {
            startOnPrepared = value != 0;
        }
    }

    /**
     * Ignored, unlike ijkplayer, which passes string options to its native player.
     */
    public void setOption(int category, String name, String value) {
    }

    public void setAudioStreamType(int streamType) {
    }

    /**
     * Only a URL can be opened later: a plain file path, which ijkplayer plays, is rejected by new
     * URL, so prepareAsync reports MEDIA_ERROR_IO.
     */
    public void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty data source");
        }
        dataSource = path;
    }

    /**
     * The surface is dropped and nothing is drawn, whereas ijkplayer renders video into it.
     */
    public void setSurface(Surface surface) {
    }

    /**
     * Ignored; ijkplayer sets the output volume.
     */
    public void setVolume(float left, float right) {
    }

    private void info(final int what) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, what, 0);
        }
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                info(MEDIA_INFO_BUFFERING_START);
            }
        });
        final String source = dataSource;
        final int current = ++opening;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long length;
                try {
                    length = open(source);
                } catch (IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (current == opening && onErrorListener != null) {
                                // The listener's return value is ignored; ijkplayer calls
                                // onCompletion when onError returns false, which never happens
                                // here.
                                onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                            }
                        }
                    });
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (current != opening) {
                            return;
                        }
                        duration = live ? 0 : length;
                        prepared = true;
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(IjkMediaPlayer.this);
                        }
                        if (onBufferingUpdateListener != null) {
                            onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                        }
                        info(MEDIA_INFO_BUFFERING_END);
                        if (startOnPrepared) {
                            start();
                        }
                    }
                }, PREPARE_DELAY_MS);
            }
        }, "IjkMediaPlayer").start();
    }

    /** Opens the source and returns the length (ms) the server sends with it, 0 when none. */
    private static long open(String source) throws IOException {
        URLConnection connection = new URL(source).openConnection();
        connection.setConnectTimeout(OPEN_TIMEOUT_MS);
        connection.setReadTimeout(OPEN_TIMEOUT_MS);
        try {
            connection.connect();
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode() + " " + source);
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
        if (!prepared || playing) {
            return;
        }
        playing = true;
        clockStart = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    info(MEDIA_INFO_VIDEO_RENDERING_START);
                    info(MEDIA_INFO_AUDIO_RENDERING_START);
                }
            });
        }
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration > 0) {
            handler.postDelayed(completion, (long) ((duration - position) / speed));
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = duration > 0 ? Math.max(0, Math.min(msec, duration)) : 0;
        clockStart = SystemClock.uptimeMillis();
        scheduleCompletion();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        opening++;
        duration = 0;
        prepared = false;
        playing = false;
        renderingStarted = false;
        position = 0;
        speed = 1f;
    }

    /**
     * Only resets and drops the listeners; ijkplayer also frees its native player here.
     */
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onNativeInvokeListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - clockStart) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    /**
     * The cache, TCP speed and dropped-frame getters below give fixed zeros, where ijkplayer
     * reports live figures from its native player.
     */
    public long getAudioCachedDuration() {
        return 0;
    }

    public long getVideoCachedDuration() {
        return 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public float getDropFrameRate() {
        return 0f;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (playing) {
            position = getCurrentPosition();
            clockStart = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        scheduleCompletion();
    }

    /**
     * Always 0, as nothing is decoded; ijkplayer reports the decoded video's size.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }
}
