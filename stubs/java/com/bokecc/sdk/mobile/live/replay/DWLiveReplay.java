package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.engine.DataEngine;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.RecordInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

/**
 * Stand-in for the vendor live SDK's replay session (not served; its record servers are not
 * here). Login answers from what the caller passed, once, on the main thread after the call
 * returns; until then, and after stop(), there is no DataEngine. No marquee is configured.
 */
public class DWLiveReplay {
    private static final String TAG = "DWLiveReplay";
    private static final long ANSWER_DELAY_MS = 200;

    public enum Audio {
        VIDEO, AUDIO
    }

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DataEngine dataEngine;
    private RecordInfo recordInfo;
    private DocView docView;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void startLogin(final ReplayLoginInfo info, final DWLiveReplayLoginListener listener) {
        final DWLiveException error;
        if (info == null || TextUtils.isEmpty(info.getRoomId())) {
            error = new DWLiveException(ErrorCode.INVALID_REQUEST, "roomId is empty");
        } else if (TextUtils.isEmpty(info.getUserId())) {
            error = new DWLiveException(ErrorCode.INVALID_REQUEST, "userId is empty");
        } else if (TextUtils.isEmpty(info.getRecordId())) {
            error = new DWLiveException(ErrorCode.INVALID_REQUEST, "recordId is empty");
        } else {
            error = null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    ELog.e(TAG, "login failed: " + error.getMessage());
                    listener.onException(error);
                    return;
                }
                RecordInfo record = new RecordInfo();
                record.setId(info.getRecordId());
                recordInfo = record;
                dataEngine = new DataEngine(info);
                ELog.i(TAG, "login record " + info.getRecordId() + " of room " + info.getRoomId());
                listener.onLogin(new TemplateInfo(), null);
            }
        }, ANSWER_DELAY_MS);
    }

    public DataEngine getDataEngine() {
        return dataEngine;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public void setReplayDocView(DocView docView) {
        this.docView = docView;
    }

    public DocView getReplayDocView() {
        return docView;
    }

    /**
     * Ends the replay session; a login still pending is dropped.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        dataEngine = null;
        recordInfo = null;
    }
}
