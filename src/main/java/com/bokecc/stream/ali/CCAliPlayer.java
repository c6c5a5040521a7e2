/*
 * Adapts the Aliyun AliPlayer to the CCBasePlayer contract. The constructor creates the player,
 * applies buffer settings and attaches one adapter listener per player event, each given this
 * instance. Control calls go to the player first and then to the base class, which records the
 * play state, and isPlaying reads that recorded state rather than the player. After release() the
 * player field is null and most methods return early with a neutral value.
 */
package com.bokecc.stream.ali;

import android.content.Context;
import android.view.Surface;

public class CCAliPlayer extends CCBasePlayer {

    static {
        // Loads the RtsSDK native library once, when the class is first initialized. If the
        // library cannot be found, UnsatisfiedLinkError is thrown.
        System.loadLibrary("RtsSDK");
    }

    public CCAliPlayer(Context context, CCPlayerListener hdsPlayerStatusListener) {
        super(context, hdsPlayerStatusListener);
        // The base constructor has already created the texture view. Options and listeners need
        // this player, so they come after its creation.
        player = com.aliyun.player.AliPlayerFactory.createAliPlayer(context);
        setOptions();
        initListener();
    }

    private com.aliyun.player.AliPlayer player;

    @Override
    protected void initListener() {
        player.setOnCompletionListener(new AliCompletionListener(this));
        player.setOnErrorListener(new AliErrorListener(this));
        player.setOnPreparedListener(new AliPreparedListener(this));
        player.setOnVideoSizeChangedListener(new AliVideoSizeListener(this));
        player.setOnRenderingStartListener(new AliRenderingStartListener(this));
        player.setOnInfoListener(new AliInfoListener(this));
        player.setOnLoadingStatusListener(new AliLoadingListener(this));
        player.setOnSeekCompleteListener(new AliSeekCompleteListener(this));
        player.setOnSubtitleDisplayListener(new AliSubtitleListener(this));
        player.setOnTrackChangedListener(new AliTrackChangedListener(this));
        player.setOnStateChangedListener(new AliStateChangedListener(this));
        player.setOnSnapShotListener(new AliSnapShotListener(this));

    }

    @Override
    protected void setOptions() {
        // Reads the player's config, changes the buffering, delay and retry values, and writes it
        // back. reset() calls this again.
        com.aliyun.player.nativeclass.PlayerConfig cacheConfig = player.getConfig();
        cacheConfig.mHighBufferDuration = 1000;
        cacheConfig.mStartBufferDuration = 10;
        cacheConfig.mMaxBufferDuration = 10;
        cacheConfig.mMaxDelayTime = 5000;
        cacheConfig.mNetworkRetryCount = 2;
        player.setConfig(cacheConfig);
    }

    @Override
    public float getBufferSpeed() {
        if (player == null) {
            return 0;
        }
        return player.getSpeed();
    }

    /**
     * Cache durations, drop rate and current position are not taken from the player and report 0.
     */
    @Override
    public long getAudioCachedDuration() {
        return 0;
    }

    @Override
    public long getVideoCachedDuration() {
        return 0;
    }

    @Override
    public float getDropFrameRate() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        // Uses the state the base class recorded in start(), pause() and the others, so it reports
        // PLAYING only after start() went through this object.
        return playState == CCPlayerStatus.PLAYING;
    }

    @Override
    public int getVideoWidth() {
        if (player == null) {
            return 0;
        }
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        if (player == null) {
            return 0;
        }
        return player.getVideoHeight();
    }

    @Override
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    /**
     * The argument is ignored. Returns the player's current speed, or -1 after release.
     */
    @Override
    public float getRate(float rate) {
        if (player == null) {
            return -1;
        }
        return player.getSpeed();
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
        super.pause();
    }

    @Override
    public void prepare() {
        if (player == null) {
            return;
        }
        // The player is prepared first. super.prepare() then marks PREPARING and attaches the
        // saved surface again, if there is one.
        player.prepare();
        super.prepare();
    }

    @Override
    public void release() {
        if (player == null) {
            return;
        }
        player.release();
        // Clearing the field turns later guarded calls into no-ops, and reset() does not create a
        // new player.
        player = null;
    }

    @Override
    public void reset() {
        if (player == null) {
            return;
        }
        player.reset();
        // After reset, the config and listeners are applied again so the player keeps the same
        // buffering and callbacks.
        setOptions();
        initListener();
    }

    @Override
    public void seekTo(long timeInMs) {
        if (player == null) {
            return;
        }
        player.seekTo(timeInMs);
        super.seekTo(timeInMs);
    }

    @Override
    public void setEnableMediaCodec(boolean enable) {
        player.enableHardwareDecoder(enable);
    }

    @Override
    public void setPlayerURL(String playUrl) {
        if (player == null) {
            return;
        }
        // Only sets the data source. prepare() and start() are still needed to play it.
        com.aliyun.player.source.UrlSource urlSource = new com.aliyun.player.source.UrlSource();
        urlSource.setUri(playUrl);
        player.setDataSource(urlSource);
    }

    @Override
    public void setRate(float rate) {
        if (player == null) {
            return;
        }

        player.setSpeed(rate);
    }

    @Override
    protected void setSurface(Surface surface) {
        if (player == null) {
            return;
        }
        player.setSurface(surface);
    }

    @Override
    public void setVideoType(VideoType type) {
        // FIX stretches the video to fill the view, CENTER fits it while keeping the aspect ratio,
        // and FIX_CROP fills while keeping the aspect ratio and crops.
        switch (type) {
            case FIX:
                player.setScaleMode(com.aliyun.player.IPlayer.ScaleMode.SCALE_TO_FILL);
                break;
            case CENTER:
                player.setScaleMode(com.aliyun.player.IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                break;
            case FIX_CROP:
                player.setScaleMode(com.aliyun.player.IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                break;
            default:
                break;
        }
    }

    @Override
    public void setVolume(float volume) {
        if (player == null) {
            return;
        }
        player.setVolume(volume);
    }

    @Override
    public void start() {
        if (player == null) {
            return;
        }
        player.start();
        super.start();
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
        super.stop();
    }

    @Override
    public void setDelayTime(int delayTime) {
    }

    @Override
    public void enableLog(boolean open) {
    }

    @Override
    public void setLoadStartTime(long loadStartTime) {
    }
}
