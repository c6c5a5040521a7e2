package com.bokecc.socket.emitter;

/**
 * Stand-in for the vendor SDK's socket event types (not served), over the served
 * io.socket client: its Listener is io.socket's, and AllEventListener hears the name of every
 * event the server sends.
 */
public class Emitter {

    public interface Listener extends io.socket.emitter.Emitter.Listener {
    }

    public interface AllEventListener {
        void call(String event);
    }
}
