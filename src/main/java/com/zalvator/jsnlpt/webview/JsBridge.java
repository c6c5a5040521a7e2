/*
 * Single process-wide instance that turns calls from web pages into EventBus events: dispatch
 * picks an event by call type and posts it on the default bus for subscribers elsewhere.
 */
package com.zalvator.jsnlpt.webview;

import com.google.gson.Gson;
import com.zalvator.jsnlpt.bean.GoBackMessage;
import com.zalvator.jsnlpt.bean.SlideSuccessMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * JS 桥接类
 */
public class JsBridge {

    private static JsBridge instance;

    private JsBridge() {
    }

    public static JsBridge getInstance() {
        if (instance == null) {
            synchronized (JsBridge.class) {
                if (instance == null) {
                    instance = new JsBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Unknown call types are ignored. For slideSuccess, params must be a JSON object whose
     * sessionId, sig and token are strings or absent; an absent key gives null, and a number fails
     * the String cast because Gson reads it as Double.
     */
    public void dispatch(String callType, String params) {
        if ("slideSuccess".equals(callType)) {
            //滑动
            Map result = new Gson().fromJson(params, Map.class);
            EventBus.getDefault().post(new SlideSuccessMessage((String) result.get("sessionId"), (String) result.get("sig"), (String) result.get("token")));
        } else if ("goBack".equals(callType)) {
            EventBus.getDefault().post(new GoBackMessage());
        }
    }
}
