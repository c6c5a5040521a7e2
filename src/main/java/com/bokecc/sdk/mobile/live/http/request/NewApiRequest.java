/*
 * Follows the same request flow as ApiRequest, for endpoints whose JSON envelope uses the data and
 * message keys. Outgoing calls get shared headers and a tpl parameter. parserTask logs the raw
 * body, sets code and message, and passes the data object to the listener's onParserBody.
 * finishTask routes on those fields to onHandleCode, onRequestSuccess, onRequestFailed or a toast.
 * Its static token is a separate field from ApiRequest's, so each class's headers carry their own
 * value.
 */
package com.bokecc.sdk.mobile.live.http.request;

import android.content.Context;

import com.bokecc.common.http.BaseRequest;
import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.common.utils.Tools;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.pojo.DeviceInfo;
import com.bokecc.sdk.mobile.live.util.SPUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewApiRequest<T> extends BaseRequest {

//BEGIN_INCLUDE(patch)
    public static ChangeQuickRedirect changeQuickRedirect;
//END_INCLUDE(patch)

    private static final String TAG = "CCNewBaseRequest";
    /**
     * Shared by all NewApiRequest instances and separate from ApiRequest.token; both start empty.
     */
    protected static String token = "";

    protected ResponseParser<T> parser;

    private static final String KEY_SUCCESS = "success";

    public static final String KEY_TPL = "tpl";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATA = "data";

    public final int successCode = 0;

    protected int code = -1;
    /**
     * Until parserTask overwrites them, these defaults make finishTask report a failure.
     */
    protected String message = "default_error";

    public NewApiRequest() {
    }

    public NewApiRequest(ResponseParser<T> parser) {
        this.parser = parser;
    }

    public NewApiRequest(Context context,ResponseParser<T> parser) {
        super(context);
        this.parser = parser;
    }

    @Override
    public void finishTask(Object data) {
//BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 324, new Class[]{Object.class}, void.class);
        // When PatchProxy reports isSupported, its result replaces the call and the body below is
        // skipped; each method here starts this way.
        if (proxyResult.isSupported) {
             return;
        }
//END_INCLUDE(patch)
        if(requestListener == null || !requestListener.onHandleCode(code , message , data) ){
            // A true from onHandleCode ends handling. With no listener, only a failure has a
            // visible effect, shown as a toast.
            RequestListener listener = null;
            if(code == successCode ){
                if (null != (listener = this.requestListener)){
                    listener.onRequestSuccess(data);
                }
            }else{
                if(null != (listener = this.requestListener)){
                    listener.onRequestFailed(code, message);
                }else{
                    Tools.showToast(message, false);
                }
            }
        }
    }

    @Override
    public Map<String, String> getRequestHeaders() {
//BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 322, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
             return (Map<String,String>)proxyResult.result;
        }
//END_INCLUDE(patch)
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("version", Tools.getVersionName());
        headers.put("SDKVersion", "4.3.0");
        // deviceInfo is created on demand on the shared engine field before its values are read.
        if (DWLiveEngine.deviceInfo == null) {
            DWLiveEngine.deviceInfo = new DeviceInfo();
        }
        headers.put("token", token);
        headers.put("ClientID", URLEncoder.encode(DWLiveEngine.deviceInfo.getAndroidId()));
        headers.put("phoneInfo",
                URLEncoder.encode(DWLiveEngine.deviceInfo.getPhoneInfo()));
        // The same static value is sent as both token and X-HD-Token.
        headers.put("X-HD-Token", NewApiRequest.token);
        return headers;
    }

    @Override
    public Object parserTask(String strContent) throws Exception {
//BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strContent}, this, changeQuickRedirect, false, 323, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
             return proxyResult.result;
        }
//END_INCLUDE(patch)
        ELog.d(TAG, " parserTask  " + strContent);
        
        // Text that is not a JSON object makes this constructor throw, and the exception leaves
        // the method through its throws clause.
        JSONObject object = new JSONObject(strContent);
        boolean success = object.optBoolean(KEY_SUCCESS);
        // Only success counts here; unlike ApiRequest, there is no fallback on a result key.
        if(success){
            code = successCode;
            // If success is true but data is missing, null or not an object, no branch returns.
            // The method then returns null with code already 0, so finishTask reports success with
            // null data.
            if(!object.isNull(KEY_DATA)){
                JSONObject json = object.optJSONObject(KEY_DATA);
                if (json != null) {
                    return requestListener.onParserBody(json);
                }
            }
        }else{
            // With no error key, code and message keep their current values, which are -1 and
            // default_error on a fresh instance.
            if(object.has("error")){
                JSONObject jsonObject = object.optJSONObject("error");
                if (jsonObject != null) {
                    code = jsonObject.optInt("code");
                    // The message is read from message inside the error object, not from msg as in
                    // ApiRequest.
                    message = jsonObject.optString("message");
                } else {
                    // When error is not an object, only code changes and message keeps its value.
                    code = -1;
                }
            }
        }
        return null;
    }

    @Override
    public void onGet(String url, Map params, RequestListener listener) {
//BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{url,params,listener}, this, changeQuickRedirect, false, 326, new Class[]{String.class,Map.class,RequestListener.class}, void.class);
        if (proxyResult.isSupported) {
             return;
        }
//END_INCLUDE(patch)
        params = appendTpl(params);
        // The params map, with tpl now added, is what goes to the base GET.
        super.onGet(url, params, listener);
    }

    private Map<String, String> appendTpl(Map<String, String> params) {
//BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 325, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String,String>)proxyResult.result;
        }
//END_INCLUDE(patch)
        if (params == null) {
            params = new HashMap<String, String>();
        }
        // The stored tpl, with 20 as the fallback, replaces any caller-supplied tpl. A non-null
        // map is changed in place.
        params.put(KEY_TPL, String.valueOf(SPUtil.getInstance().getInt("tpl", 20)));
        return params;
    }

    public void post(String url, Map<String, String> params, Map multiparts,
                     Map<String, String> paramHeaders, RequestListener listener) {
//BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url,params,multiparts,paramHeaders,listener}, this, changeQuickRedirect, false, 327, new Class[]{String.class,Map.class,Map.class,Map.class,RequestListener.class}, void.class);
        if (proxyResult.isSupported) {
             return;
        }
//END_INCLUDE(patch)
        multiparts = appendTpl(multiparts);
        // multiparts, with tpl added, is passed as the parameters. The raw cast lets this
        // Map<String,String> go to the same onPost that ApiRequest.post feeds a
        // Map<String,Object>.
        super.onPost(url, multiparts, (Map) paramHeaders, listener);
    }
}
