package com.bokecc.socket.client;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for the vendor SDK's socket factory (not served): the served io.socket client opens
 * the socket, wrapped in the adapter Socket.
 */
public class IO {

    public static class Options extends io.socket.client.IO.Options {
    }

    public static Socket socket(String uri, Options options) throws URISyntaxException {
        // io.socket takes the path of the URI as the socket's namespace.
        String path = new URI(uri).getPath();
        String nsp = path == null || path.isEmpty() ? "/" : path;
        return new Socket(io.socket.client.IO.socket(uri, options), nsp);
    }
}
