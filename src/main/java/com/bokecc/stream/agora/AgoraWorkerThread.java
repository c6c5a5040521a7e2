/*
 * Runs an Agora RtcEngine on its own Looper thread and moves join, leave, encoder configuration,
 * preview and exit requests onto that thread. joinChannel2, leaveChannel2, configEngine2, preview2
 * and exit() each check the calling thread first. From any other thread they pack their arguments
 * into a Message for MessageHandler, which calls the same method again on the worker, where the
 * engine call is made. run() must create the handler before any of these calls, so callers start
 * the thread and then block in awaitReady(). Channel state, the encoder configuration and the
 * mirror flag stay on the instance so later calls can apply them again.
 */
package com.bokecc.stream.agora;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bokecc.common.utils.Tools;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

public class AgoraWorkerThread extends Thread {
    private static final String TAG = "WorkerThread";
    private static final int JOIN_MESSAGE = 8208;
    private static final int LEAVE_MESSAGE = JOIN_MESSAGE + 1;
    private static final int CONFIG_MESSAGE = JOIN_MESSAGE + 2;
    private static final int PREVIEW_MESSAGE = JOIN_MESSAGE + 4;
    private static final int EXIT_MESSAGE = 4112;
    private final Context mContext;
    private final EngineEventHandler eventHandler;
    private RtcEngine rtcEngine;
    /**
     * Set only after run() has created the handler and the engine, and cleared by exit(). It is
     * volatile so the polling loop in awaitReady sees the worker's write.
     */
    private volatile boolean ready;
    private ChannelState state;
    /**
     * The last configuration built by configEngine2. It stays null until then, which is how
     * setMirrored tells whether it can apply the mirror mode right away.
     */
    private VideoEncoderConfiguration encoderConfig;
    private MessageHandler handler;
    /**
     * The remembered mirror choice, applied to each encoder configuration that configEngine2
     * builds.
     */
    private boolean mirrored;
    private String appId;

    public AgoraWorkerThread(Context ctx, String appId) {
        mContext = ctx;
        this.appId = appId;
        state = new ChannelState();
        // Starts from a uid stored in the default shared preferences, or 0 if none was saved.
        state.mUid = PreferenceManager.getDefaultSharedPreferences(this.mContext).getInt("pOCXx_uid", 0);
        eventHandler = new EngineEventHandler(mContext, state);
    }

    /**
     * Creates the engine lazily on first use and returns the same instance after that. An empty
     * appId fails before creation. An exception from RtcEngine.create is logged and rethrown
     * unchecked with its stack trace.
     */
    private RtcEngine ensureEngine() {
        if (rtcEngine == null) {
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
            }

            try {
                rtcEngine = RtcEngine.create(mContext, appId, eventHandler.rtcEventHandler);
            } catch (Exception e) {
                Tools.logi("WorkerThread", Log.getStackTraceString(e));
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            // This setup runs only when the engine is created, not on later calls. The log file
            // goes to <external storage>/<package name>/log/agora-rtc.log.
            rtcEngine.enableWebSdkInteroperability(true);
            rtcEngine.enableDualStreamMode(true);
            rtcEngine.setChannelProfile(1);
            rtcEngine.enableVideo();
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.enableLocalVideo(true);
            rtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                    + File.separator + mContext.getPackageName() + "/log/agora-rtc.log");
            rtcEngine.enableLocalAudio(true);
        }
        return rtcEngine;
    }

    /**
     * Writes x, y and z into the lightening, smoothness and redness levels of the shared
     * AudioParams.defaultPosition object itself. Later resetPosition and refreshPosition calls
     * therefore pass these values too. It runs on the caller's thread and needs the engine to
     * exist already.
     */
    public final void setPosition3D(float x, float y, float z) {
        io.agora.rtc.video.BeautyOptions pos = AudioParams.defaultPosition;
        pos.lighteningLevel = x;
        pos.smoothnessLevel = y;
        pos.rednessLevel = z;
        rtcEngine.setBeautyEffectOptions(true, pos);
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        // If no encoder configuration exists yet, only the flag is stored, and configEngine2
        // applies it when it builds one.
        if (encoderConfig != null) {
            // 1 when mirrored, 2 otherwise
            encoderConfig.mirrorMode = mirrored ? 1 : 2;
            rtcEngine.setVideoEncoderConfiguration(encoderConfig);
        }
    }

    /**
     * Called from another thread, it only posts EXIT_MESSAGE and returns. The handler then calls
     * exit() again on the worker, which quits the Looper so that run() returns and the thread
     * ends. It also releases the handler, so any message dispatched afterwards is logged and
     * dropped.
     */
    public final void exit() {
        if (Thread.currentThread() != this) {
            Tools.logi(TAG, "exit() - exit app thread asynchronously");
            handler.sendEmptyMessage(EXIT_MESSAGE);
            return;
        }

        ready = false;
        Tools.log(TAG, "exit() > start");

        Looper.myLooper().quit();
        handler.release();

        Tools.log(TAG, "exit() > end");
    }

    /**
     * The argument is only carried in the message and logged. On the worker the engine leaves the
     * channel, the beauty effect is turned off and the channel state is reset.
     */
    public final void leaveChannel2(String token) {
        if (Thread.currentThread() != this) {
            Tools.logi(TAG, "leaveChannel() - worker thread asynchronously "  + token);
            Message envelop = new Message();
            envelop.what = LEAVE_MESSAGE;
            envelop.obj = token;
            handler.sendMessage(envelop);
            return;
        }

        if(rtcEngine!=null){
            rtcEngine.leaveChannel();
        }
        resetPosition();

        // The role is read before state.reset() so the log line still shows the role that was
        // active.
        int r = state.mClientRole;
        state.reset();

        Tools.logi(TAG, "leaveChannel " + token + " " + r);
    }

    /**
     * Dispatches posted requests back to the worker's methods by message code. It holds its worker
     * in a field that release() clears, and after that every message is only logged and dropped.
     */
    private static final class MessageHandler extends Handler {

        private AgoraWorkerThread worker;

        MessageHandler(AgoraWorkerThread thread) {
            this.worker = thread;
        }

        @Override
        public void handleMessage(Message msg) {
            if (worker == null) {
                Tools.log(TAG, "handler is already released! " + msg.what);
                return;
            }
            switch (msg.what) {
                case JOIN_MESSAGE:
                    // The keys must match the ones joinChannel2 writes: its first argument under
                    // "channel", the second under "uid" and the third under "token". They are
                    // passed back in that same order.
                    Bundle data = msg.getData();
                    String channel = data.getString("channel");
                    String uid = data.getString("uid");
                    String token = data.getString("token");
                    boolean isMusucHighQuality=data.getBoolean("isMusucHighQuality");
                    worker.joinChannel2(channel, uid, token,isMusucHighQuality);
                    break;

                case LEAVE_MESSAGE:
                    String channel2 = (String) msg.obj;
                    worker.leaveChannel2(channel2);
                    break;

                case PREVIEW_MESSAGE:
                    // Elements are unboxed in the order preview2 packed them: start, view, uid.
                    Object[] pre = (Object[]) msg.obj;
                    worker.preview2((Boolean) pre[0], (View) pre[1], (Integer) pre[2]);
                    break;

                case CONFIG_MESSAGE:
                    Object[] conf = (Object[]) msg.obj;
                    worker.configEngine2((VideoEncoderConfiguration.VideoDimensions) conf[0]);
                    break;

                case EXIT_MESSAGE:
                    worker.exit();
                    break;

                default:
                    break;
            }
        }

        public void release() {
            worker = null;
        }
    }

    public final void resetPosition() {
        rtcEngine.setBeautyEffectOptions(false, AudioParams.defaultPosition);
    }

    /**
     * Stores the role in state so refreshPosition can check it, then applies it on the engine from
     * the calling thread.
     */
    public void setClientRole(int role) {
        state.mClientRole = role;
        rtcEngine.setClientRole(role);
    }

    /**
     * Runs on the caller's thread instead of being posted, and creates the engine first if needed.
     */
    public final void stopPreview() {
        ensureEngine();
        rtcEngine.stopPreview();
    }

    @Override
    public void run() {
        Tools.log(TAG, "start to run");
        // The Looper must be prepared before MessageHandler is built, so that the handler binds to
        // this thread's queue.
        Looper.prepare();

        handler = new MessageHandler(this);

        ensureEngine();

        // Other threads can post requests only from this point. loop() then blocks until exit()
        // quits it.
        ready = true;

        Looper.loop();
    }

    /**
     * Turns the beauty effect back on with the shared options only when the stored role is 1 and
     * AudioParams.previewEnabled is set. joinChannel2 calls this after joining.
     */
    public final void refreshPosition() {
        if (state.mClientRole == 1 && AudioParams.previewEnabled) {
            rtcEngine.setBeautyEffectOptions(true, AudioParams.defaultPosition);
        }
    }

    /**
     * The first argument is used as the channel name: it is stored in state.channelName and passed
     * as the channel argument. The second is parsed with Integer.valueOf as the uid, and the third
     * is passed as the token, with "OpenLive" as the optional info.
     */
    public final void joinChannel2(String token, String optionalInfo, String optionalUid,boolean isMusucHighQuality) {
        if (Thread.currentThread() != this) {
            Tools.log(TAG, "joinChannel() - worker thread asynchronously " + token + " " + optionalInfo);
            Message envelop = new Message();
            envelop.what = JOIN_MESSAGE;

            Bundle data = new Bundle();
            data.putString("channel", token);
            data.putString("uid", optionalInfo);
            data.putString("token", optionalUid);
            data.putBoolean("isMusucHighQuality",isMusucHighQuality);
            envelop.setData(data);

            handler.sendMessage(envelop);
            return;
        }

        ensureEngine();
        rtcEngine.muteLocalAudioStream(false);
        rtcEngine.muteLocalVideoStream(false);

        // When isMusucHighQuality is set, the high-quality music profile and the game-streaming
        // scenario are applied before joining. Otherwise the audio profile is left as it was.
        if(isMusucHighQuality) {
                rtcEngine.setAudioProfile(io.agora.rtc.Constants.AudioProfile.getValue(io.agora.rtc.Constants.AudioProfile.MUSIC_HIGH_QUALITY), io.agora.rtc.Constants.AudioScenario.getValue(io.agora.rtc.Constants.AudioScenario.GAME_STREAMING));

        }
        // A non-numeric second argument makes Integer.valueOf throw NumberFormatException on the
        // worker thread.
        rtcEngine.joinChannel(optionalUid,token,"OpenLive", Integer.valueOf(optionalInfo));

        state.channelName = token;

        refreshPosition();

        Tools.log(TAG, "joinChannel " + token);
    }

    public EngineEventHandler getEventHandler() {
        return eventHandler;
    }

    public final ChannelState getChannelState() {
        return state;
    }

    public RtcEngine getEngine() {
        return rtcEngine;
    }

    /**
     * Busy-waits in 20 ms sleeps until run() sets ready, logging each round. An interrupt is
     * printed and the wait continues. Call it after start() and before any posted request, because
     * handler is null until run() creates it.
     */
    public final void awaitReady() {
        while (!ready) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Tools.log(TAG, "wait for " + AgoraWorkerThread.class.getSimpleName());
        }
    }

    /**
     * Only a 1920x1080 size gets an explicit bitrate of 2000. Any other size, for example
     * 1280x720, is built with 0. Both use 15 fps and adaptive orientation, and the stored mirror
     * flag is applied before the configuration is set on the engine.
     */
    public final void configEngine2(VideoEncoderConfiguration.VideoDimensions dimensions) {
        if (Thread.currentThread() != this) {
            Tools.logi(TAG, "configEngine() - worker thread asynchronously " + dimensions);

            Message envelop = new Message();
            envelop.what = CONFIG_MESSAGE;
            envelop.obj = new Object[]{dimensions};
            handler.sendMessage(envelop);

            return;
        }

        ensureEngine();

        state.videoDimensions = dimensions;

        if (dimensions.width == 1920 && dimensions.height == 1080) {
            encoderConfig = new VideoEncoderConfiguration(dimensions, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 2000, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        } else {
            encoderConfig = new VideoEncoderConfiguration(dimensions, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        }
        encoderConfig.mirrorMode = mirrored ? 1 : 2;

        rtcEngine.setVideoEncoderConfiguration(encoderConfig);
        // Turns on volume reports at a 200 ms interval with smoothing 3, each time the encoder is
        // configured.
        rtcEngine.enableAudioVolumeIndication(200, 3, false);

        Tools.logi(TAG, "configEngine " + state.videoDimensions);
    }

    /**
     * Starting binds the view as the local video canvas for uid and starts the preview. Stopping
     * only stops the preview and leaves the canvas as it was set.
     */
    public final void preview2(boolean start, View view, int uid) {
        if (Thread.currentThread() != this) {
            // The uid is masked to an unsigned long for the log, so -1 prints as 4294967295.
            Tools.logi(TAG, "preview() - worker thread asynchronously " + start + " " + view + " " + (0xFFFFFFFFL & uid));

            Message envelop = new Message();
            envelop.what = PREVIEW_MESSAGE;
            envelop.obj = new Object[]{start, view, uid};
            handler.sendMessage(envelop);

            return;
        }

        ensureEngine();

        if (start) {
            rtcEngine.setupLocalVideo(new VideoCanvas(view, 1, uid));
            rtcEngine.startPreview();
        } else {
            rtcEngine.stopPreview();
        }

    }
}
