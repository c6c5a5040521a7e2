/*
 * Wraps one client socket and its lifecycle for subclasses that supply the event hooks. connect
 * first releases any earlier connection and builds websocket-only options. It then gets a socket
 * from SocketRegistry with an all-event listener that forwards each incoming event name to
 * onMessage, attaches the lifecycle listeners, calls onSetup, and only then opens the connection.
 * Each lifecycle listener logs its event and calls the matching abstract hook. emit and
 * sendNoBuffer send only while the socket reports connected, and addListener has effect only after
 * connect has created a socket.
 */
package com.bokecc.sdk.mobile.live.signal.socket;

import android.util.Log;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.socket.client.IO;
import com.bokecc.socket.client.Socket;
import com.bokecc.socket.emitter.Emitter;

import java.util.Arrays;

public abstract class BaseSocketClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "--socket--";
    /*--PATCH-ID:581--*/
    
    private void registerSocketListeners(){
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { }, this, changeQuickRedirect, false, 581, new Class[]{}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
    	// once removes this listener after its first call, so onConnect runs at most once per
    	// socket created by connect. Every other event here is registered with on and fires each
    	// time it occurs.
    	socket.once("connect", new Emitter.Listener() {
			
    		/*--PATCH-ID:591--*/
        	
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 591, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_CONNECT");
				onConnect();
			}
		
		});
		socket.on("connecting", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 592, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_CONNECTING");
				onConnecting();
			}
			
		});
		socket.on("disconnect", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 593, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				// Only the disconnect, connect_timeout and connect_error listeners include the
				// event arguments in their log line.
				ELog.i(TAG, "EVENT_DISCONNECT" + Arrays.toString(args));
				onDisconnect();
			}
			
		});
		socket.on("connect_timeout", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 594, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_CONNECT_TIMEOUT" + Arrays.toString(args));
				onConnectTimeout();
			}
			
		});
		socket.on("connect_error", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 595, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_CONNECT_ERROR:" + Arrays.toString(args));
				onConnectError();
			} 
		});
		socket.on("reconnecting", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 596, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_RECONNECTING");
				onReconnecting();
			}
			
		});
		socket.on("reconnect", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 597, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_RECONNECT");
				onReconnect();
			}
			
		});
    	socket.on("reconnect_error", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 598, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_RECONNECT_ERROR");
				onReconnectError();
			}
			
		});
		socket.on("reconnect_failed", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 588, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_RECONNECT_FAILED");
				onReconnectFailed();
			}
			
		});
		socket.on("reconnect_attempt", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 589, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_RECONNECT_ATTEMPT");
				onReconnectAttempt();
			}
			
		});
		socket.on("error", new Emitter.Listener() {
		
			@Override
			public void call(Object... args) {
				PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { ((Object[]) args) }, this, changeQuickRedirect, false, 590, new Class[]{Object[].class}, void.class);
				if(Proxy_proxyResult.isSupported) {
					return;
				}	
				ELog.i(TAG, "EVENT_ERROR");
				onError();
			}
			
		});
    }

    /**
     * These two values, 5 attempts and 5000 ms, are the ones connect puts into its options.
     */
    private final int RECONNECT_ATTEMPTS = 5;
    private static final long CONNECT_TIMEOUT_MS = 5000;
    protected Socket socket;
    /**
     * Holds the last url passed to connect. It stays "" until then and is set before the socket is
     * created.
     */
    protected String url = "";
    /*--PATCH-ID:580--*/
    
    /**
     * 连接socket
     * @param url socket链接地址
     */
    public void connect(String url) throws Exception
    {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { url }, this, changeQuickRedirect, false, 580, new Class[]{String.class}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
    	// A null or empty url fails here with a DWLiveException. Because this happens before the
    	// try block, the exception reaches the caller unwrapped.
    	if(url == null || url.length() == 0){
    		throw new DWLiveException(ErrorCode.CONNECT_SERVICE_FAILED,"url == null");
    	}
        try
        {
            // release disconnects the current socket and removes its listeners. It also
            // disconnects every socket in the shared static SocketRegistry list, including sockets
            // created by other clients.
            release();
            this.url = url;
            IO.Options opts = new IO.Options();
            opts.forceNew = true;
            opts.reconnection = true;
            opts.reconnectionAttempts = RECONNECT_ATTEMPTS;
            opts.timeout = CONNECT_TIMEOUT_MS;
            // Restricting transports to websocket means no other transport is tried.
            opts.transports = new String[] { "websocket" };
            socket = SocketRegistry.createSocket(url, opts, new Emitter.AllEventListener() {
				
            	/*--PATCH-ID:587--*/
            	
				@Override
				public void call(String event) {
					PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { event }, this, changeQuickRedirect, false, 587, new Class[]{String.class}, void.class);
					if(Proxy_proxyResult.isSupported) {
						return;
					}	
					ELog.i(TAG, "RECEIVE EVENT:" + event);
					onMessage(event);
				}
				
			});
            // createSocket returns null for an empty url, a NullPointerException or a malformed
            // URI. The exception thrown here is caught below like any other.
            if(socket == null){
            	throw new DWLiveException(ErrorCode.CONNECT_SERVICE_FAILED,"CONNECT_SERVICE_FAILED");
            }
            registerSocketListeners();
            onSetup();
            // onSetup has already run at this point, so listeners a subclass added there through
            // addListener are attached to the new socket before it connects. Listeners added to an
            // earlier socket were removed by release.
            socket.connect();
        }
        catch (Exception e)
        {
        	// Every exception from the try block, including the DWLiveException above, leaves as a
        	// RuntimeException. It carries only the original message, not the cause or the error
        	// code.
        	throw new RuntimeException(e.getMessage());
        }
    }
    /*--PATCH-ID:582--*/
    
    public void emit(String event, Object... args) {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { event, args }, this, changeQuickRedirect, false, 582, new Class[]{String.class, Object[].class}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
        // When the socket is offline the event is dropped after a log line, and nothing is queued
        // for a later send.
        if (socket != null && socket.connected()) {
            socket.emit(event, args);
        } else {
            Log.d(TAG, "emit pusher offline please wait...");
        }
    }
    /*--PATCH-ID:583--*/
    
    public void sendNoBuffer(String event, Object... args) {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { event, args }, this, changeQuickRedirect, false, 583, new Class[]{String.class, Object[].class}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
        if (socket != null && socket.connected()) {
            // Uses the same connected check as emit, but sends through emitNoBuffer.
            socket.emitNoBuffer(event, args);
        } else {
        	ELog.d(TAG, "emitNoBuffer pusher offline please wait....");
        }
    }
    /*--PATCH-ID:584--*/
    
    public void addListener(String event, Emitter.Listener listener) {
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { event, listener }, this, changeQuickRedirect, false, 584, new Class[]{String.class, Emitter.Listener.class}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
        // Before the first connect the listener is discarded with a log entry, not stored for
        // later.
        if (socket != null) {
            socket.on(event, listener);
        } else {
        	ELog.d(TAG, "on pusher mSocket is null");
        }
    }
    /*--PATCH-ID:585--*/
    
    public boolean isConnected(){
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { }, this, changeQuickRedirect, false, 585, new Class[]{}, boolean.class);
    	if(Proxy_proxyResult.isSupported) {
    		return ((boolean) Proxy_proxyResult.result);
    	}	
    	return socket != null && socket.connected();
    }
    /*--PATCH-ID:586--*/
    
    public void release(){
    	PatchProxyResult Proxy_proxyResult = PatchProxy.proxy(new Object[] { }, this, changeQuickRedirect, false, 586, new Class[]{}, void.class);
    	if(Proxy_proxyResult.isSupported) {
    		return;
    	}	
    	// The socket field stays set after release, so isConnected afterwards depends on what the
    	// disconnected socket reports.
    	if (socket != null) {
            socket.disconnect();
        }
        if (socket != null) {
            socket.off();
        }
        SocketRegistry.releaseAll();
        ELog.d(TAG, "release");
    }

    /**
     * Called from connect once the socket exists and the lifecycle listeners are attached, just
     * before connecting. This is where addListener calls belong for each new socket.
     */
    public abstract void onSetup();

    /**
     * Receives only the event name from the all-event listener; the event's arguments are not
     * passed on.
     */
    public abstract void onMessage(String message);

    public abstract void onConnect();
    
    public abstract void onDisconnect();

    public abstract void onConnectTimeout();

    public abstract void onConnectError();
    
    public abstract void onConnecting();

    public abstract void onReconnecting();

    public abstract void onReconnect();
    
    public abstract void onReconnectError();
    
    public abstract void onReconnectAttempt();
    
    public abstract void onReconnectFailed();
    
    public abstract void onError();
}
