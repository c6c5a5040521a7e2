package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun player factory (not served; the player is a native renderer). The
 * player it makes keeps its settings and reports prepared, started (state 3), seek complete and
 * completion to its listeners on the main thread; it decodes nothing.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new PlainPlayer();
    }

    private static final class PlainPlayer implements AliPlayer {
        private static final int STATE_STARTED = 3;
        private static final int STATE_PAUSED = 4;
        private static final int STATE_STOPPED = 5;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private UrlSource source;
        private float speed = 1f;
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;
        private OnSeekCompleteListener seekCompleteListener;
        private OnStateChangedListener stateChangedListener;

        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        }

        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        }

        public void setOnInfoListener(OnInfoListener listener) {
        }

        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekCompleteListener = listener;
        }

        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        }

        public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        }

        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateChangedListener = listener;
        }

        public void setOnSnapShotListener(OnSnapShotListener listener) {
        }

        public PlayerConfig getConfig() {
            return config;
        }

        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public void enableHardwareDecoder(boolean enable) {
        }

        public void setScaleMode(ScaleMode mode) {
        }

        public void setVolume(float volume) {
        }

        public int getVideoWidth() {
            return 0;
        }

        public int getVideoHeight() {
            return 0;
        }

        public long getDuration() {
            return 0;
        }

        public void setSurface(Surface surface) {
        }

        public void setDataSource(UrlSource source) {
            this.source = source;
        }

        public void prepare() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (source == null || source.getUri() == null) {
                        if (errorListener != null) {
                            errorListener.onError(new ErrorInfo(-1, "no data source"));
                        }
                    } else if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                }
            });
        }

        private void state(final int state) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateChangedListener != null) {
                        stateChangedListener.onStateChanged(state);
                    }
                }
            });
        }

        public void start() {
            state(STATE_STARTED);
        }

        public void pause() {
            state(STATE_PAUSED);
        }

        public void stop() {
            state(STATE_STOPPED);
        }

        public void reset() {
            handler.removeCallbacksAndMessages(null);
            source = null;
        }

        public void release() {
            reset();
            completionListener = null;
            errorListener = null;
            preparedListener = null;
            seekCompleteListener = null;
            stateChangedListener = null;
        }

        public void seekTo(long position) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (seekCompleteListener != null) {
                        seekCompleteListener.onSeekComplete();
                    }
                }
            });
        }
    }
}
