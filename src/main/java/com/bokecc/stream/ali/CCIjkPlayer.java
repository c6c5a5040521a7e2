/*
 * Adapts an IjkMediaPlayer to the CCBasePlayer interface. Each constructor creates the native
 * player, applies options chosen from isLive, delayTime and isHardcode(), then registers the
 * listener objects held in the fields at the end of the class, which turn ijk callbacks into
 * status changes on this player. Every public method checks mediaPlayer for null and then returns
 * 0, -1 or false, or does nothing; otherwise it forwards to ijk. pause, prepare, seekTo, start and
 * stop call the base method only after the ijk call returns. reset runs option setup, the stored
 * decoder flag and listener registration again.
 */
package com.bokecc.stream.ali;

import android.content.Context;
import android.media.AudioManager;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * ijkplayer播放器
 * 可外部调用的方法有：
 * 					enableLog(boolean enabled)
 * 					getAudioCachedDuration()
 * 					getBufferSpeed()
 * 					getCurrentPosition()
 * 					getDropFrameRate()
 * 					getDuration()
 * 					getRate(float rate)
 * 					getVideoCachedDuration()
 * 					getVideoHeight()
 * 					getVideoWidth()
 * 					isPlaying()
 * 					pause()
 * 					prepare()
 * 					release()
 * 					reset()
 * 					seekTo(long timeMs)
 * 					setDelayTime(int delayTime)
 * 					setEnableMediaCodec(boolean enabled)
 * 					setLoadStartTime(long loadStartTime)
 * 					setPlayerURL(String url)
 * 					setRate(float rate)
 * 					setVolume(float volume)
 * 					start()
 * 					stop()
 *
 */
public class CCIjkPlayer extends com.bokecc.stream.ali.CCBasePlayer {

	/**
	 * IjkMediaPlayer 播放器
	 */
	private IjkMediaPlayer mediaPlayer;

	/**
	 * 是否开启了硬解码模式
	 */
	private boolean mediaCodecEnabled;
	/**
	 * Whether setEnableMediaCodec has been called, so reset applies the stored flag only then.
	 */
	private boolean mediaCodecSet;
	/**
	 * 是否为直播，默认为true
	 */
	private boolean isLive = true;
	/**
	 * Live delay in seconds as setOptions reads it: 0 picks the low-latency option set, and any
	 * other value sets max_cached_duration to delayTime × 1000 ms, at least 3000.
	 */
	private int delayTime;

	/**
	 * Kept so that initListener sets the same native log level again after every reset.
	 */
	private boolean logEnabled = true;

	/**
	 * 打开视频的开始时间
	 */
	private long loadStartTime = -1;
	/**
	 * 开始seek的时间
	 */
	private long seekStartTime = -1;

	public CCIjkPlayer(Context context, CCPlayerListener listener){
		super(context, listener);
		// Instance field initializers, including the listener fields declared at the end of the
		// class, have already run at this point, so initListener registers non-null listeners.
		mediaPlayer = new IjkMediaPlayer();
		setOptions();
		initListener();
	}
	
	public CCIjkPlayer(Context mContext,boolean isLive, CCPlayerListener listener){
		super(mContext,  listener);
		// Assigned before setOptions, which picks live or on-demand options from isLive; this
		// overwrites the field initializer's true.
		this.isLive = isLive;
		
		mediaPlayer = new IjkMediaPlayer();
		setOptions();
		initListener();
	}

	/**
	 * 开启或者关闭日志，默认开启
	 */
	@Override
	public void enableLog(boolean enabled){
		if (mediaPlayer == null) {
			return;
		}

		logEnabled = enabled;
		// native_setLogLevel is static, so the level is set on the ijk library and not on this
		// instance: INFO when enabled, ERROR otherwise.
		IjkMediaPlayer.native_setLogLevel(enabled ? IjkMediaPlayer.IJK_LOG_INFO : IjkMediaPlayer.IJK_LOG_ERROR);
	}

	@Override
	public long getAudioCachedDuration(){
		if (mediaPlayer == null) {
			return 0;
		}

		return mediaPlayer.getAudioCachedDuration();
	}
	
	/**
	 * 获取TCP网络传输速度
	 */
	@Override
	public float getBufferSpeed(){
		if (mediaPlayer == null) {
			return 0f;
		}

		return mediaPlayer.getTcpSpeed();
	}

	@Override
	public long getCurrentPosition(){
		if (mediaPlayer == null) {
			return 0;
		}

		return mediaPlayer.getCurrentPosition();
	}

	@Override
	public float getDropFrameRate() {
		if (mediaPlayer == null) {
			return 0;
		}

		return mediaPlayer.getDropFrameRate();
	}

	@Override
	public long getDuration() {
		if (mediaPlayer == null) {
			return 0L;
		}

		return mediaPlayer.getDuration();
	}

	/**
	 * 获取播放器内当前播放的倍速
	 */
	@Override
	public float getRate(float rate){
		if (mediaPlayer == null) {
			// With no player this getter returns -1, where the other getters return 0.
			return -1;
		}

		return mediaPlayer.getSpeed(rate);
	}

	@Override
	public long getVideoCachedDuration() {
		if (mediaPlayer == null) {
			return 0;
		}

		return mediaPlayer.getVideoCachedDuration();
	}

	@Override
	public int getVideoHeight() {
		if (mediaPlayer == null) {
			return 0;
		}

		return mediaPlayer.getVideoHeight();
	}

	@Override
	public int getVideoWidth() {
		if (mediaPlayer == null) {
			return 0;
		}

		return mediaPlayer.getVideoWidth();
	}

	@Override
	protected void initListener() {
		if (mediaPlayer == null) {
			return;
		}

		// All calls share one try block: if one throws, the stack trace is printed and the
		// listeners after it stay unregistered.
		try {
			// This also runs on every reset, so the level follows the last enableLog value.
			IjkMediaPlayer.native_setLogLevel(logEnabled ? IjkMediaPlayer.IJK_LOG_INFO : IjkMediaPlayer.IJK_LOG_ERROR);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnErrorListener(errorListener);
			mediaPlayer.setOnCompletionListener(completionListener);
			mediaPlayer.setOnInfoListener(infoListener);
			mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
			mediaPlayer.setOnPreparedListener(preparedListener);
			mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
			mediaPlayer.setOnNativeInvokeListener(nativeInvokeListener);
			mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean isPlaying() {
		if (mediaPlayer == null) {
			return false;
		}

		return mediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.pause();
		// The base class is told only after the ijk pause returns without throwing.
		super.pause();
	}
	
	@Override
	public void prepare() {
		if (mediaPlayer == null) {
			return;
		}

		// prepareAsync returns at once; preparation finishes later and is reported through
		// preparedListener.
		mediaPlayer.prepareAsync();
		super.prepare();
	}

	@Override
	public void release() {
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.release();
	}

	@Override
	public void reset() {
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.reset();
		// setOptions runs again after the native reset, so a delayTime set since construction
		// takes effect now; after that the listeners are registered as in the constructor.
		setOptions();
		// This runs after setOptions, so a stored decoder flag overrides isHardcode. If
		// setEnableMediaCodec was never called, the options from isHardcode are kept.
		if (mediaCodecSet) {
			setEnableMediaCodec(mediaCodecEnabled);
		}
		initListener();
	}
	
	@Override
	public void seekTo(long timeMs) {
		if (mediaPlayer == null) {
			return;
		}

		// The wall-clock start time is taken before the seek is issued, so it comes before any
		// seek-complete callback.
		seekStartTime = System.currentTimeMillis();
		mediaPlayer.seekTo(timeMs);
		super.seekTo(timeMs);
	}
	
	/**
	 * 设置延时播放的时间长度
	 */
	@Override
	public void setDelayTime(int delayTime){
		// Only stored here. setOptions reads it in the constructor, when it is still 0, and in
		// reset, so a new value reaches the player only after reset.
		this.delayTime = delayTime;
	}

	/**
	 * 设置是否使用硬解码模式
	 */
	@Override
	public void setEnableMediaCodec(boolean enabled) {
		if (mediaPlayer == null) {
			return;
		}

		mediaCodecEnabled = enabled;
		// The flag is stored so reset can apply it again after setOptions.
		mediaCodecSet = true;
		// Unlike setOptions, all four options are written whether or not the player is live, and
		// mediacodec-hevc is set only here. Example: after setEnableMediaCodec(false) on a live
		// player with isHardcode() true, reset first sets mediacodec to 1 and then sets all four
		// to 0.
		mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", enabled ? 1 : 0);
		mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-auto-rotate", enabled ? 1 : 0);
		mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-handle-resolution-change", enabled ? 1 : 0);
		mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-hevc", enabled ? 1 : 0);
	}

	/**
	 * 设置打开视频的开始时间
	 */
	@Override
	public void setLoadStartTime(long loadStartTime){
		this.loadStartTime = loadStartTime;
	}
	
	/**
	 * 设置播放器的各种参数
	 */
	@Override
	protected void setOptions(){
		if (mediaPlayer == null) {
			return;
		}

		// One try block covers every option: an exception prints its stack trace and skips the
		// options after it.
		try {
			//设置硬件解码模式
			if (isHardcode()) {
				// mediacodec is set for live and on-demand alike, the rotate and resolution-change
				// options for live only; with isHardcode() false, no decoder option is written
				// here.
				mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
				if(isLive){
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-auto-rotate", 1);
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"mediacodec-handle-resolution-change", 1);
				}
			}
			// 开启soundtouch音频变速
			mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
			// 清除DNS缓存
			mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
			// 直播模式
			if(isLive){
				// delayTime 0 selects the low-latency set below; any other value, even a negative
				// one, takes the cached-duration branch.
				if(delayTime == 0){
					// 设置输出像素格式为RV32
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1);
					//设置不等待音视频同步
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "sync-av-start", 0);
					// 设置自动开播
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
					// 设置拉流不缓冲
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");
					// 设置无限缓冲
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1);
					//设置跳帧
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 8);
					// 立即刷新数据包
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
					// 关闭数据包缓冲
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);
					// 设置流分析时长
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 800000);
				} else{
					// 设置最大缓存时长（不小于3000ms）
					int cacheDuration = delayTime * 1000;
					// Worked numbers: delayTime 2 gives 2000, which is raised to 3000; delayTime 5
					// gives 5000 ms; a negative delayTime also gives 3000.
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", Math.max(cacheDuration, 3000));
					// 设置流分析时长
					mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 2000000);
				}
			} else {
				// 开启精确seek
				mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);	
				// 设置断线重连
				mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 3 * 1);	
				// 设置最大缓存时长
				mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"max_cached_duration", 1);
				mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 设置播放地址
	 */
	@Override
	public void setPlayerURL(String playerURL) throws IOException{
		if (mediaPlayer == null) {
			return;
		}

		// An IOException from setDataSource goes to the caller; with no player the URL is dropped
		// without any error.
		mediaPlayer.setDataSource(playerURL);
	}

	@Override
	protected void setSurface(Surface surface) {
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.setSurface(surface);
	}

	/**
	 * 设置播放器的倍速
	 */
	@Override
	public void setRate(float rate){
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.setSpeed(rate);
	}

	@Override
	public void setVideoType(VideoType videoType) {
	}

	/**
	 * 设置播放的音量
	 */
	@Override
	public void setVolume(float volume) {
		if (mediaPlayer == null) {
			return;
		}

		// The same volume goes to both the left and the right channel.
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void start() {
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.start();
		super.start();
	}

	@Override
	public void stop() {
		if (mediaPlayer == null) {
			return;
		}

		mediaPlayer.stop();
		super.stop();
	}
	
	/**
	 * 准备回调监听
	 */
	private IMediaPlayer.OnPreparedListener preparedListener = new CCIjkPreparedListener(this);
	/**
	 * 播放错误监听
	 */
	private IMediaPlayer.OnErrorListener errorListener = new CCIjkErrorListener(this);
	
	/**
	 * 缓冲进度监听
	 */
	private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new CCIjkBufferingUpdateListener(this);
	/**
	 * 视频大小改变监听
	 */
	private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new CCIjkVideoSizeListener(this);
	
	/**
	 * 播放信息监听
	 */
	private IMediaPlayer.OnInfoListener infoListener = new CCIjkInfoListener(this);
	
	/**
	 * 播放器播放完成回调监听
	 */
	private IMediaPlayer.OnCompletionListener completionListener = new CCIjkCompletionListener(this);
	
	/**
	 * Seek回调监听
	 */
	private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new CCIjkSeekCompleteListener(this);
	/**
	 * native层回调监听
	 */
	private IjkMediaPlayer.OnNativeInvokeListener nativeInvokeListener = new CCIjkNativeInvokeListener(this);
}
