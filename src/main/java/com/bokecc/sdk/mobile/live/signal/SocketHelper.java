/*
 * Builds socket connection options and the HTTP or HTTPS addresses for live and replay connections
 * from a JSON server list. Each static method first asks PatchProxy, using its own id, for a
 * replacement result; when isSupported is set it returns that result, and otherwise it runs its
 * own body. Both URL builders read the host stored under the livePort key and return null when
 * that key is absent. They finish with a query string that HttpUtil builds from sessionid,
 * platform "2" and terminal "1".
 */
package com.bokecc.sdk.mobile.live.signal;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.util.HttpUtil;
import com.bokecc.socket.client.IO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocketHelper {
    private static final String TAG = "SocketIOHelper";
    /**
     * TIMEOUT_MS and MAX_RECONNECT_ATTEMPTS hold the same numbers that createOptions writes as
     * literals, but it is the literals that decide the returned options.
     */
    private static final long TIMEOUT_MS = 5000;
    public static final int MAX_RECONNECT_ATTEMPTS = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    /*--PATCH-ID:577--*/
    
    public static IO.Options createOptions() {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { }, null, changeQuickRedirect, true, 577, new Class[]{}, IO.Options.class);
    	if(Proxy_proxyResult.isSupported) {
    		return (IO.Options) Proxy_proxyResult.result;
    	}	
        IO.Options options = new IO.Options();
        // forceNew requests a new connection instead of sharing one for the same address.
        // Reconnection is allowed up to 5 attempts, with a 5000 ms timeout.
        options.forceNew = true;
        options.reconnectionAttempts = 5;
        options.reconnection = true;
        options.timeout = 5000;
        return options;
    }
    /*--PATCH-ID:578--*/
    
    public static String buildLiveUrl(JSONObject serverList, Viewer viewer,boolean pvHttps,String livePort,String liveID) throws JSONException {
    	// The boolean reaches the proxy as byte 1 for true and 0 for false.
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { serverList, viewer, pvHttps == true?(byte)1:(byte)0, livePort, liveID }, null, changeQuickRedirect, true, 578, new Class[]{JSONObject.class, Viewer.class, boolean.class, String.class, String.class}, String.class);
    	if(Proxy_proxyResult.isSupported) {
    		return ((String) Proxy_proxyResult.result);
    	}	
    	StringBuilder url = new StringBuilder();
    	if(serverList.has(livePort)){
    		String ip = serverList.getString(livePort);
    		if(pvHttps){
    			url.append("https://").append(ip);
    		}else{
    			url.append("http://").append(ip);
    		}
    		url.append("/").append(liveID);
    	}else{
    		return null;
    	}
        Map<String, String> params = new HashMap<String, String>();
        // A null viewer sends an empty session id instead of failing.
        params.put("sessionid", viewer == null ? "" : viewer.getKey());
        params.put("platform", "2");
        params.put("terminal", "1");
        // The parameters come from a HashMap, so their order in the query is not fixed.
        url.append("?").append(HttpUtil.createQueryString(params));
        return url.toString();
    }
    /*--PATCH-ID:579--*/
    
    public static String buildReplayUrl(JSONObject serverList, String sessionId,boolean pvHttps,String livePort,String liveID) throws JSONException {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { serverList, sessionId, pvHttps == true?(byte)1:(byte)0, livePort, liveID }, null, changeQuickRedirect, true, 579, new Class[]{JSONObject.class, String.class, boolean.class, String.class, String.class}, String.class);
    	if(Proxy_proxyResult.isSupported) {
    		return ((String) Proxy_proxyResult.result);
    	}	
        StringBuilder url = new StringBuilder();
        if(serverList.has(livePort)){
    		String ip = serverList.getString(livePort);
    		if(pvHttps){
    			url.append("https://").append(ip);
    		}else{
    			url.append("http://").append(ip);
    		}
    		url.append("/").append("replay?")
    		.append("roomid=").append(liveID).append("&");
    	}else{
    		return null;
    	}
        Map<String, String> params = new HashMap<String, String>();
        params.put("sessionid", sessionId);
        params.put("platform", "2");
        params.put("terminal", "1");
        url.append(HttpUtil.createQueryString(params));
        return url.toString();
    }
}
