package com.zalvator.jsnlpt.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalvator.network.ApiClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's REST backend (ApiService and LiveApiService): a small HTTP server on a free
 * loopback port, seeded from backend-seed.json, with its state in memory. Every reply is the envelope
 * {code, message, data}: "200" on success, "000001" when a call that needs a login comes without a
 * valid token, any other code with its message when the request is refused. It also takes the avatar
 * upload (the PUT to the URL that uploadUrl handed out) and serves the uploaded files back, and the
 * seed's files (images, PDFs, pages, texts, the update's APK) under files/; a course video there is its
 * length alone (the seed's videoTime, in seconds, in the header X-Content-Duration), no picture.
 * The live SDK vendor's room servers (RoomServer) start and stop with it.
 * Usage: {@code BackendServer server = BackendServer.start();} then point api.base.url at
 * {@link #getBaseUrl()}.
 */
public final class BackendServer {

    /** A handler: computes the reply's data from the request and the store, or throws a Fault. */
    interface Route {
        Object handle(Req req);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String baseUrl;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    /** Upload keys handed out by uploadUrl, and the files PUT to them. */
    private final Map<String, String> pendingUploads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The live SDK vendor's room servers, started and stopped with this one. */
    private RoomServer rooms;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        AccountRoutes.register(this);
        TrainingRoutes.register(this);
        CourseRoutes.register(this);
        ContentRoutes.register(this);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    /** Starts a server with fresh seed data on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            server.rooms = RoomServer.start(token -> {
                synchronized (server) {
                    return server.store.userOf(token) != null;
                }
            });
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public void stop() {
        http.stop(0);
        rooms.stop();
    }

    /**
     * Starts a server and points the app at it. ApiClient keeps the base URL it was first made with
     * (and Robolectric keeps statics between test classes), so the next ApiClient is made anew.
     */
    public static BackendServer startForApp() {
        BackendServer server = start();
        System.setProperty("api.base.url", server.getBaseUrl());
        System.setProperty("live.api.base.url", server.rooms.getBaseUrl());
        forgetApiClient();
        return server;
    }

    /** Stops the server and points the app back at its own URLs. */
    public void stopForApp() {
        stop();
        System.clearProperty("api.base.url");
        System.clearProperty("live.api.base.url");
        forgetApiClient();
    }

    private static void forgetApiClient() {
        try {
            java.lang.reflect.Field instance = ApiClient.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL the app's api.base.url is set to, ending in "/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The SMS code last sent to this mobile by sendMobileCode (the "phone" of the stand-in). */
    public synchronized String sentCode(String mobile) {
        Store.Code code = store.codes.get(mobile);
        return code == null ? null : code.code;
    }

    /** Lets tokens issued from now on expire after the given time (default two hours). */
    public synchronized void setTokenLifetime(long millis) {
        store.tokenLifetime = millis;
    }

    void post(String path, boolean login, Route route) {
        add("POST " + path, login, route);
    }

    void get(String path, boolean login, Route route) {
        add("GET " + path, login, route);
    }

    private void add(String key, boolean login, Route route) {
        routes.put(key, route);
        needsLogin.put(key, login);
    }

    /** Hands out a one-time upload URL for a file name; the PUT to it stores the file at fileUrl. */
    synchronized JsonObject issueUpload(String fileName) {
        String key = UUID.randomUUID().toString().replace("-", "") + "/" + fileName;
        pendingUploads.put(key, fileName);
        JsonObject o = new JsonObject();
        o.addProperty("fileUploadPath", baseUrl + "upload/" + key);
        o.addProperty("fileUrl", baseUrl + "files/" + key);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        synchronized (this) {
            if (path.startsWith("upload/")) {
                upload(exchange, method, path.substring("upload/".length()), body);
                return;
            }
            if (path.startsWith("files/") && method.equals("GET")) {
                String name = decode(path.substring("files/".length()));
                byte[] file = files.containsKey(name) ? files.get(name) : SeedFiles.render(name);
                String videoTime = file == null ? videoTime(baseUrl + "files/" + name) : null;
                if (videoTime != null) {
                    exchange.getResponseHeaders().set("X-Content-Duration", videoTime);
                    send(exchange, 200, "video/mp4", new byte[0]);
                } else if (file == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, SeedFiles.type(name), file);
                }
                return;
            }
            if (path.equals("wopi/view") && method.equals("GET")) {
                String name = query(exchange.getRequestURI().getRawQuery()).getOrDefault("fileName", "");
                String page = "<html><body><h3>" + name.replace("<", "&lt;") + "</h3></body></html>";
                send(exchange, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = method + " " + path;
            String pathParam = null;
            if (!routes.containsKey(key) && path.indexOf('/') > 0) {
                int slash = path.lastIndexOf('/');
                key = method + " " + path.substring(0, slash) + "/{}";
                pathParam = decode(path.substring(slash + 1));
            }
            Route route = routes.get(key);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + method + " " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                Req req = new Req(store, parseBody(body), query(exchange.getRequestURI().getRawQuery()), pathParam,
                        store.userOf(exchange.getRequestHeaders().getFirst("token")),
                        exchange.getRequestHeaders().getFirst("token"));
                if (needsLogin.get(key) && req.user == null) {
                    throw new Fault(Store.TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
                Object data = route.handle(req);
                reply.addProperty("code", "200");
                reply.addProperty("message", "success");
                reply.add("data", GSON.toJsonTree(data));
            } catch (Fault f) {
                reply.addProperty("code", f.code);
                reply.addProperty("message", f.getMessage());
            }
            send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The length (seconds) of the course video at that URL, or null when no course has one there. */
    private String videoTime(String url) {
        for (JsonObject chapter : store.rows("chapters")) {
            for (JsonElement e : chapter.getAsJsonArray("resources")) {
                JsonObject res = e.getAsJsonObject();
                if (url.equals(Store.s(res, "resourceFileUrl")) && Store.n(res, "videoTime") > 0) {
                    return Store.s(res, "videoTime");
                }
            }
        }
        return null;
    }

    /** The PUT of a file to a URL that uploadUrl issued; anything else is refused. */
    private void upload(HttpExchange exchange, String method, String key, byte[] body) throws IOException {
        if (!method.equals("PUT")) {
            send(exchange, 405, "text/plain", "PUT only".getBytes(StandardCharsets.UTF_8));
        } else if (pendingUploads.remove(key) == null) {
            send(exchange, 403, "text/plain", "upload URL not issued or already used".getBytes(StandardCharsets.UTF_8));
        } else if (body.length == 0) {
            send(exchange, 400, "text/plain", "empty file".getBytes(StandardCharsets.UTF_8));
        } else {
            files.put(key, body);
            send(exchange, 200, "text/plain", (baseUrl + "files/" + key).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parseBody(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // falls through to the refusal below
        }
        throw new Fault("400", "请求体不是JSON对象");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
