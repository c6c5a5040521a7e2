package com.bokecc.socket.client;

import com.bokecc.socket.emitter.Emitter;

import io.socket.client.Manager;
import io.socket.parser.Packet;
import io.socket.parser.Parser;

import org.json.JSONArray;

/**
 * Stand-in for the vendor SDK's socket (not served): a thin adapter over the served io.socket
 * client socket, which does the work. It adds what io.socket lacks: a listener for every event
 * the server sends (read off its manager's packets for its namespace), and
 * emitNoBuffer, which sends only while connected.
 */
public class Socket extends Emitter {
    private final io.socket.client.Socket socket;
    private final String nsp;
    private AllEventListener allEventListener;
    private final io.socket.emitter.Emitter.Listener packetListener = new io.socket.emitter.Emitter.Listener() {
        @Override
        public void call(Object... args) {
            AllEventListener listener = allEventListener;
            if (listener == null || args.length == 0 || !(args[0] instanceof Packet)) {
                return;
            }
            Packet packet = (Packet) args[0];
            if ((packet.type == Parser.EVENT || packet.type == Parser.BINARY_EVENT)
                    && nsp.equals(packet.nsp)
                    && packet.data instanceof JSONArray) {
                listener.call(((JSONArray) packet.data).optString(0));
            }
        }
    };

    Socket(io.socket.client.Socket socket, String nsp) {
        this.socket = socket;
        this.nsp = nsp;
        socket.io().on(Manager.EVENT_PACKET, packetListener);
    }

    public void setAllEventListener(AllEventListener listener) {
        this.allEventListener = listener;
    }

    public Socket on(String event, io.socket.emitter.Emitter.Listener listener) {
        socket.on(event, listener);
        return this;
    }

    public Socket once(String event, io.socket.emitter.Emitter.Listener listener) {
        socket.once(event, listener);
        return this;
    }

    public Socket off() {
        socket.off();
        socket.io().off(Manager.EVENT_PACKET, packetListener);
        allEventListener = null;
        return this;
    }

    public Socket connect() {
        socket.connect();
        return this;
    }

    public Socket disconnect() {
        socket.disconnect();
        return this;
    }

    public boolean connected() {
        return socket.connected();
    }

    public Socket emit(String event, Object... args) {
        socket.emit(event, args);
        return this;
    }

    public Socket emitNoBuffer(String event, Object... args) {
        if (socket.connected()) {
            socket.emit(event, args);
        }
        return this;
    }
}
