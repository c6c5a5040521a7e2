/*
 * Base class for player wrappers. It creates the TextureView each player renders into, tracks a
 * play state and forwards status changes to an optional listener. Subclasses supply the engine
 * calls. The base pause, prepare, seekTo, start and stop only record the new state, and prepare
 * also hands a held Surface to setSurface again.
 */
package com.bokecc.stream.ali;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public abstract class CCBasePlayer {

    /**
     * Each status carries its own code, and the codes do not follow declaration order, so
     * ordinal() cannot stand in for them.
     */
    public enum CCPlayerStatus {
        ERROR(-1),
        IDLE(0),
        PREPARING(1),
        PREPARED(2),
        PLAYING(3),
        RenderingStart(7),
        PAUSEED(4),
        SEEKING(9),
        SEEKED(10),
        BUFFERRING(6),
        BUFFERRED(11),
        COMPLETED(5),
        STOP(12)
        ;

        int state;
        CCPlayerStatus(int state) {
            this.state = state;
        }
    }

    public enum CCPlayerError {
        URLINVALID,
        TIMEOUT,
        PLAY
    }

    public enum PlayMode {
        VIDEO, SOUND
    }

    public enum VideoType {
        FIX, CENTER, FIX_CROP
    }

    protected CCTextureView mTextureView;
    /**
     * The Surface that prepare() hands to the player again. It stays null until set.
     */
    Surface mSurface;
    SurfaceTexture mSurfaceTexture;
    protected CCPlayerStatus playState = CCPlayerStatus.IDLE;
    protected PlayMode playMode = PlayMode.VIDEO;
    protected CCPlayerListener hdsPlayerStatusListener;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor calls createTextureView.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener =
            new SurfaceTextureListenerImpl(this);

    protected CCBasePlayer(Context context, CCPlayerListener hdsPlayerStatusListener) {
        createTextureView(context);
        this.hdsPlayerStatusListener = hdsPlayerStatusListener;
    }

    /**
     * This is the only path here that notifies the listener. The direct state assignments in
     * pause, start and the other methods do not.
     */
    protected void changeStatus(CCPlayerStatus status) {
        playState = status;
        if (hdsPlayerStatusListener != null) {
            hdsPlayerStatusListener.onPlayerStatusChange(status);
        }
    }

    protected void createTextureView(Context context) {
        mTextureView = new CCTextureView(context);
        mTextureView.setSurfaceTextureListener(
                surfaceTextureListener);
    }

    public CCPlayerStatus getPlayState() {
        return playState;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    /**
     * Returns true when android.media.MediaCodecList can be loaded. Any exception during the
     * lookup yields false.
     */
    protected boolean isHardcode() {
        boolean supportHardcode;
        try {
            Class.forName("android.media.MediaCodecList");
            supportHardcode = true;
        } catch (Exception e) { // ClassNotFoundException.
            e.printStackTrace();
            supportHardcode = false;
        }
        return supportHardcode;
    }

    public void pause() {
        playState = CCPlayerStatus.PAUSEED;
    }

    /**
     * Subclasses call this after their own prepare, so the surface is set once the player has been
     * prepared.
     */
    public void prepare() {
        playState = CCPlayerStatus.PREPARING;
        if (mSurface != null) {
            setSurface(mSurface);
        }
    }

    public void seekTo(long timeInMs) {
        playState = CCPlayerStatus.SEEKING;
    }

    protected void setPlayMode(PlayMode mode) {
        playMode = mode;
    }

    public void start() {
        playState = CCPlayerStatus.PLAYING;
    }

    public void stop() {
        playState = CCPlayerStatus.STOP;
    }

    public abstract float getBufferSpeed();

    public abstract long getAudioCachedDuration();

    public abstract long getVideoCachedDuration();

    public abstract float getDropFrameRate();

    public abstract boolean isPlaying();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract float getRate(float rate);

    public abstract void reset();

    public abstract void release();

    public abstract void setPlayerURL(String playUrl) throws IOException;

    protected abstract void setSurface(Surface surface);

    public abstract void setVolume(float volume);

    /**
     * This class never calls initListener or setOptions. Subclasses decide when to attach
     * listeners and apply options.
     */
    protected abstract void initListener();

    protected abstract void setOptions();

    public abstract void setRate(float rate);

    public abstract void setVideoType(VideoType type);

    public abstract void setEnableMediaCodec(boolean enable);

    public abstract void setDelayTime(int delayTime);

    public abstract void enableLog(boolean open);

    public abstract void setLoadStartTime(long loadStartTime);
}
