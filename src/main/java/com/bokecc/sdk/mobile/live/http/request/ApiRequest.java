/*
 * Builds the SDK's HTTP requests whose replies come back in a JSON envelope. On the way out it
 * adds common headers and a tpl parameter. On the way back, parserTask reads the raw text, sets
 * the instance fields code and message, and passes the payload object to the listener's
 * onParserBody. finishTask routes on those same two fields: onHandleCode gets the first look,
 * otherwise onRequestSuccess or onRequestFailed runs. The static token is shared by every instance
 * and is sent in two headers.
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
import com.bokecc.sdk.mobile.live.pojo.DeviceInfo;
import com.bokecc.sdk.mobile.live.util.SPUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequest<T> extends BaseRequest {
    //BEGIN_INCLUDE(patch)
    public static ChangeQuickRedirect changeQuickRedirect;
    //END_INCLUDE(patch)

    protected static String token = "";

	protected ResponseParser<T> parser;

	private static final String KEY_SUCCESS = "success";
	private static final String KEY_RESULT = "result";

	/**
	 * Name of the query parameter that appendTpl adds to every GET and POST built here.
	 */
	public static final String KEY_TPL = "tpl";
	private static final String KEY_MSG = "msg";
	private static final String KEY_DATAS = "datas";
	
	public final int successCode = 0;
	
	/**
	 * These defaults stand until parserTask assigns them, so a reply that never sets them is
	 * reported by finishTask as a failure with code -1 and message default_error.
	 */
	protected int code = -1;
	protected String message = "default_error";

	public ApiRequest() {
	}

	public ApiRequest(ResponseParser<T> parser) {
		this.parser = parser;
	}

	public ApiRequest(Context context,ResponseParser<T> parser) {
		super(context);
		this.parser = parser;
	}

	@Override
	public void finishTask(Object data) {
	    //BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 318, new Class[]{Object.class}, Void.TYPE);
        // When PatchProxy reports isSupported, its result replaces the call and the body below is
        // skipped; every method in this class opens with the same check.
        if (proxyResult.isSupported) {
            return;
        }
        //END_INCLUDE(patch)
		if(requestListener == null || !requestListener.onHandleCode(code , message , data) ){
			// If onHandleCode returns true, nothing more happens here. With no listener at all, a
			// failure becomes a toast of message and a success is dropped.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 316, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        //END_INCLUDE(patch)
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("version", Tools.getVersionName());
        headers.put("SDKVersion", "4.3.0");
        // deviceInfo is created lazily on the shared engine field so that the two device headers
        // below always have an object to read from.
        if (DWLiveEngine.deviceInfo == null) {
            DWLiveEngine.deviceInfo = new DeviceInfo();
        }
        // The same static token goes out twice, under token here and under X-HD-Token below.
        headers.put("token", token);
        // The device values are URL-encoded, so spaces and non-ASCII characters reach the header
        // as %-escapes.
        headers.put("ClientID", URLEncoder.encode(DWLiveEngine.deviceInfo.getAndroidId()));
        headers.put("phoneInfo",
                URLEncoder.encode(DWLiveEngine.deviceInfo.getPhoneInfo()));
        headers.put("X-HD-Token", ApiRequest.token);
        return headers;
    }

	@Override
	public Object parserTask(String strContent) throws Exception {
	    //BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strContent}, this, changeQuickRedirect, false, 317, new Class[]{String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        //END_INCLUDE(patch)
		JSONObject object = new JSONObject(strContent);
		// optBoolean gives false for a missing key and optString gives "", so a missing result
		// leaves the equals call below safe.
		boolean success = object.optBoolean(KEY_SUCCESS);
		String result  = object.optString(KEY_RESULT);
		if(success){
			code = successCode;
			message = object.optString(KEY_MSG);
			// If datas is present but is not an object, for example an array, optJSONObject yields
			// null and the whole envelope goes to onParserBody; the data key falls back the same
			// way.
			if(!object.isNull(KEY_DATAS)){
				JSONObject json = object.optJSONObject(KEY_DATAS);
				if (json != null) {
					return requestListener.onParserBody(json);
				}else{
					return requestListener.onParserBody(object);
				}
			}else if(!object.isNull("data")){
                JSONObject json = object.optJSONObject("data");
                if (json != null) {
                    return requestListener.onParserBody(json);
                }else{
                    return requestListener.onParserBody(object);
                }
            }else{
				// With neither datas nor data present, the listener parses the whole envelope.
				return requestListener.onParserBody(object);
			}
		}else{
			if (result.equals("OK")) {
				code = successCode;
				// 部分接口没有"success",只有"result"
				if (!object.isNull(KEY_DATAS)) {
					if (object.optJSONObject(KEY_DATAS) != null) {
						return requestListener.onParserBody(object
								.getJSONObject(KEY_DATAS));
					} else {
						return requestListener.onParserBody(object);
					}
				} else {
					return requestListener.onParserBody(object);
				}

			} else {
				if(object.has("error")){
					JSONObject jsonObject = object.optJSONObject("error");
					if(jsonObject!= null){
						// A code of 0 inside error counts as absent and is replaced by errorCode.
						// For example, {"error":{"code":0,"errorCode":403,"msg":"denied"}} leaves
						// code 403 and message denied.
						code = jsonObject.optInt("code");
						if(code ==0){
							code = jsonObject.optInt("errorCode");
						}
						message = jsonObject.optString("msg");
					}else{
						// When error is present but is not an object, code becomes -1 and the
						// message is read from the top level.
						code = -1;
						message = object.optString("msg");
					}
				}else if(object.has("errorCode")){
					// Only code changes on this path; message keeps whatever value it already had.
					code = object.optInt("errorCode");
				}else if(object.has("msg")){
					message = object.optString("msg");
				}
						
			}
		}
		// The failure paths return null, which leaves the outcome to code and message.
		return null;
	}

	@Override
	public void onGet(String url, Map params, RequestListener listener) {
	    //BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, params, listener}, this, changeQuickRedirect, false, 320, new Class[]{String.class, Map.class, RequestListener.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        //END_INCLUDE(patch)
		params = appendTpl(params);
		super.onGet(url, params, listener);
	}

	private Map<String, String> appendTpl(Map<String, String> params) {
	    //BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 319, new Class[]{Map.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        //END_INCLUDE(patch)
		if (params == null) {
			params = new HashMap<String, String>();
		}
		// The stored tpl, or 20 as the fallback, overwrites any tpl the caller supplied. A
		// non-null map passed in is changed in place.
		params.put(KEY_TPL, String.valueOf(SPUtil.getInstance().getInt("tpl", 20)));
		return params;
	}
	
	public void post(String url, Map<String, String> params, Map multiparts,
			Map<String, Object> paramHeaders, RequestListener listener) {
	    //BEGIN_INCLUDE(patch)
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, params, multiparts, paramHeaders, listener}, this, changeQuickRedirect, false, 321, new Class[]{String.class, Map.class, Map.class, Map.class, RequestListener.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        //END_INCLUDE(patch)
		multiparts = appendTpl(multiparts);
		// The multiparts map, with tpl added, is what onPost receives together with paramHeaders.
		super.onPost(url, multiparts, paramHeaders, listener);
	}
}
