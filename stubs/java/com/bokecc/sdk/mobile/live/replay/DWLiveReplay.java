package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.engine.DataEngine;
import com.bokecc.sdk.mobile.live.http.request.ApiUrls;
import com.bokecc.sdk.mobile.live.http.request.NewApiRequest;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.RecordInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replaycache.DrawCache;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the vendor live SDK's replay session (not served): it works through the SDK's own
 * parts in this tree. Login is the replay request (NewApiRequest, ApiUrls.REPLAY_V2_INFO_PATH) to the
 * vendor host, which the system property live.api.base.url points elsewhere; the answer reaches the
 * listener once, on the main thread, and the record's id, title and play URL are kept (RecordInfo).
 * Until then, and after stop(), there is no DataEngine. After login the record's draws are fetched
 * (REPLAY_V2_DRAW_RANGE_PATH) and stored through DrawCache as they arrive. No marquee is configured.
 */
public class DWLiveReplay {
    private static final String TAG = "DWLiveReplay";

    public enum Audio {
        VIDEO, AUDIO
    }

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private DataEngine dataEngine;
    private RecordInfo recordInfo;
    private DocView docView;
    /** Counts logins, so that the answers to one left behind are dropped. */
    private int login;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    private static String url(String path) {
        return System.getProperty("live.api.base.url", ApiUrls.VIEW_BASE_URL) + path;
    }

    public void startLogin(final ReplayLoginInfo info, final DWLiveReplayLoginListener listener) {
        final int current = ++login;
        Map<String, String> params = new HashMap<String, String>();
        params.put("roomid", info.getRoomId());
        params.put("userid", info.getUserId());
        params.put("recordid", info.getRecordId());
        params.put("viewername", info.getViewerName());
        params.put("viewertoken", info.getViewerToken());
        new NewApiRequest<JSONObject>().onGet(url(ApiUrls.REPLAY_V2_INFO_PATH), params, new Answer() {
            @Override
            public boolean onHandleCode(int code, String msg, Object data) {
                return current != login;
            }

            @Override
            public void onRequestSuccess(Object data) {
                JSONObject body = (JSONObject) data;
                JSONObject record = body == null ? null : body.optJSONObject("record");
                if (record == null) {
                    onRequestFailed(-1, "no record in the answer");
                    return;
                }
                RecordInfo recordInfo = new RecordInfo();
                recordInfo.setId(record.optString("id"));
                recordInfo.setTitle(record.optString("title"));
                recordInfo.setPlayUrl(record.optString("playUrl"));
                DWLiveReplay.this.recordInfo = recordInfo;
                dataEngine = new DataEngine(info);
                ELog.i(TAG, "login record " + info.getRecordId() + " of room " + info.getRoomId());
                loadDraws(current, body.optString("sessionid"));
                listener.onLogin(new TemplateInfo(), null);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ELog.e(TAG, "login failed: " + msg);
                listener.onException(new DWLiveException(ErrorCode.INVALID_REQUEST, msg));
            }
        });
    }

    /** Fetches the record's draws and stores each in the draw cache as it arrives. */
    private void loadDraws(final int current, String sessionId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionId);
        params.put("starttime", "0");
        new NewApiRequest<Integer>().onGet(url(ApiUrls.REPLAY_V2_DRAW_RANGE_PATH), params, new Answer() {
            @Override
            public boolean onHandleCode(int code, String msg, Object data) {
                return current != login;
            }

            @Override
            public Object onParserBody(JSONObject body) {
                JSONArray draws = body.optJSONArray("draws");
                int count = draws == null ? 0 : draws.length();
                for (int i = 0; i < count; i++) {
                    JSONObject draw = draws.optJSONObject(i);
                    DrawCache.getInstance().save(new ReplayDrawData(draw.optInt("time"), draw.optString("data"),
                            draw.optInt("pageNum")));
                }
                return count;
            }

            @Override
            public void onRequestSuccess(Object data) {
                ELog.i(TAG, data + " draws stored");
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ELog.e(TAG, "draws not loaded: " + msg);
            }
        });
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
     * Ends the replay session; answers still on their way are dropped.
     */
    public void stop() {
        login++;
        dataEngine = null;
        recordInfo = null;
    }

    /** A request's answer: the "data" object as it is, unless the request reads it itself. */
    private abstract static class Answer implements RequestListener {
        @Override
        public Object onParserBody(JSONObject body) {
            return body;
        }
    }
}
