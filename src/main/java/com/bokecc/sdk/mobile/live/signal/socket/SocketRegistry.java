/*
 * Creates sockets through IO.socket and keeps every socket it creates in a static list until
 * releaseAll disconnects and removes them all. Both public methods are synchronized on the class,
 * so creation and release never interleave.
 */
package com.bokecc.sdk.mobile.live.signal.socket;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.socket.client.IO;
import com.bokecc.socket.client.Socket;
import com.bokecc.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SocketRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This list is shared by every caller in the process. Only the class-locked public methods
     * reach it; disconnectAll reaches it through releaseAll.
     */
    private static final List<Socket> sockets = new ArrayList<Socket>();

    /*--PATCH-ID:599--*/
    
    public synchronized static Socket createSocket(String uri, IO.Options options,
                                                   Emitter.AllEventListener listener) {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { uri, options, listener }, null, changeQuickRedirect, true, 599, new Class[]{String.class, IO.Options.class, Emitter.AllEventListener.class}, Socket.class);
    	if(Proxy_proxyResult.isSupported) {
    		return (Socket) Proxy_proxyResult.result;
    	}	
        try
        {
            // A null or empty uri returns null without adding anything to the list.
            if (TextUtils.isEmpty(uri)) {
                return null;
            }
            Socket socket =  IO.socket(uri, options);
            if (listener != null) {
                socket.setAllEventListener(listener);
            }
            sockets.add(socket);
            return socket;
        }
        catch (NullPointerException e)
        {
            Log.e(SocketRegistry.class.getName(), e.getLocalizedMessage());
            return null;
        }
        catch (URISyntaxException e)
        {
            Log.e(SocketRegistry.class.getName(), e.getLocalizedMessage());
            e.printStackTrace();
            return null;
		}
    }
    /*--PATCH-ID:600--*/
    
    public synchronized static void releaseAll(){
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { }, null, changeQuickRedirect, true, 600, new Class[]{}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
        disconnectAll();
    }
    /*--PATCH-ID:601--*/
    
    private static void disconnectAll(){
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { }, null, changeQuickRedirect, true, 601, new Class[]{}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
        for(Iterator<Socket> iterator = sockets.iterator(); iterator.hasNext();){
            Socket socket = iterator.next();
            socket.disconnect();
            // Removing through the iterator empties the list while walking it, without causing a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }
}
