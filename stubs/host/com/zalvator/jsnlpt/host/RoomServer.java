package com.zalvator.jsnlpt.host;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stands in for the live SDK vendor's room servers, on free loopback ports, seeded from room-seed.json
 * (the vendor's rooms and records), sessions in memory. Over HTTP it answers the SDK's room login
 * (/api/room/login: room id and account, viewer name, and for a room seeded with viewerAuth "token" a
 * viewer token that the app's backend knows), replay login (/api/view/replay/v2/info: the same, and the
 * record in that room) and a record's draws (/api/view/replay/v2/draw/range, for the session of a
 * replay login). It serves the media those logins name: a record's (/record/{id}.mp4, its length from
 * the seed in the header X-Content-Duration, in seconds) and a live room's stream while the anchor is
 * on (/live/{roomId}.flv, no length); no picture is sent, other media are 404. A room login hands out
 * a session key and the room socket's address: a socket.io server (netty-socketio) with one namespace
 * per room, which takes a viewer by that key and hands each chat_message to every viewer of the room
 * with the sender's name. Usage: started and stopped with BackendServer; the SDK finds it through the
 * system property live.api.base.url.
 */
public final class RoomServer {

    private static final String CHAT_MESSAGE = "chat_message";

    /** A logged-in viewer of one room (or of one record of it). */
    private static final class Session {
        final String viewerId = UUID.randomUUID().toString().replace("-", "");
        final String roomId;
        final String recordId;
        final String name;

        Session(String roomId, String recordId, String name) {
            this.roomId = roomId;
            this.recordId = recordId;
            this.name = name;
        }
    }

    /** A refused request: the vendor's error code and message. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final SocketIOServer socket;
    private final int socketPort;
    private final Predicate<String> knownToken;
    private final Map<String, JsonObject> rooms = new HashMap<>();
    private final Map<String, JsonObject> records = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private RoomServer(Predicate<String> knownToken) throws IOException {
        this.knownToken = knownToken;
        try (InputStream in = Objects.requireNonNull(RoomServer.class.getResourceAsStream("room-seed.json"), "room-seed.json")) {
            JsonObject seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement room : seed.getAsJsonArray("rooms")) {
                rooms.put(str(room.getAsJsonObject(), "roomId"), room.getAsJsonObject());
            }
            for (JsonElement record : seed.getAsJsonArray("records")) {
                records.put(str(record.getAsJsonObject(), "recordId"), record.getAsJsonObject());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            socketPort = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        socket = new SocketIOServer(config);
        for (String roomId : rooms.keySet()) {
            SocketIONamespace room = socket.addNamespace("/" + roomId);
            room.addConnectListener(client -> {
                Session session = sessions.get(String.valueOf(client.getHandshakeData().getSingleUrlParam("sessionid")));
                if (session == null || session.recordId != null || !session.roomId.equals(roomId)) {
                    client.disconnect();
                }
            });
            room.addEventListener(CHAT_MESSAGE, String.class, (client, data, ack) -> chat(room, client, data));
        }
    }

    /** Starts the servers; knownToken tells whether the app's backend issued a viewer token. */
    static RoomServer start(Predicate<String> knownToken) {
        try {
            RoomServer server = new RoomServer(knownToken);
            server.http.start();
            server.socket.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("room server stand-in did not start", e);
        }
    }

    void stop() {
        socket.stop();
        http.stop(0);
    }

    /** The base URL live.api.base.url is set to (no trailing "/": the SDK's paths begin with one). */
    String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void chat(SocketIONamespace room, SocketIOClient client, String data) {
        Session session = sessions.get(String.valueOf(client.getHandshakeData().getSingleUrlParam("sessionid")));
        JsonElement msg = session == null ? null : JsonParser.parseString(data).getAsJsonObject().get("msg");
        String text = msg == null ? "" : msg.getAsString().trim();
        if (text.isEmpty()) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("userid", session.viewerId);
        message.addProperty("username", session.name);
        message.addProperty("msg", text);
        message.addProperty("time", System.currentTimeMillis());
        room.getBroadcastOperations().sendEvent(CHAT_MESSAGE, message.toString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/record/") || path.startsWith("/live/")) {
            media(exchange, path);
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            JsonObject data;
            switch (path) {
                case "/api/room/login":
                    data = roomLogin(q);
                    break;
                case "/api/view/replay/v2/info":
                    data = replayLogin(q);
                    break;
                case "/api/view/replay/v2/draw/range":
                    data = draws(q);
                    break;
                default:
                    throw new Refusal(404, "no such path " + path);
            }
            reply.addProperty("success", true);
            // The room login's requests read "datas", the replay's "data".
            reply.add(path.startsWith("/api/room/") ? "datas" : "data", data);
        } catch (Refusal r) {
            reply.addProperty("success", false);
            JsonObject error = new JsonObject();
            error.addProperty("code", r.code);
            error.addProperty("msg", r.getMessage());
            error.addProperty("message", r.getMessage());
            reply.add("error", error);
            System.out.println("[room-server] " + path + " refused: " + r.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A record's media with its length, or a live room's stream; no picture. */
    private void media(HttpExchange exchange, String path) throws IOException {
        int status = 404;
        if (path.startsWith("/record/") && path.endsWith(".mp4")) {
            JsonObject record = records.get(path.substring("/record/".length(), path.length() - ".mp4".length()));
            if (record != null) {
                exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                exchange.getResponseHeaders().set("X-Content-Duration", str(record, "duration"));
                status = 200;
            }
        } else if (path.startsWith("/live/") && path.endsWith(".flv")) {
            JsonObject room = rooms.get(path.substring("/live/".length(), path.length() - ".flv".length()));
            if (room != null && room.get("live").getAsBoolean()) {
                exchange.getResponseHeaders().set("Content-Type", "video/x-flv");
                status = 200;
            }
        }
        if (status == 404) {
            System.out.println("[room-server] " + path + " refused: no such media");
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** The room of the request, and a viewer it admits. */
    private JsonObject admit(Map<String, String> q) {
        JsonObject room = rooms.get(q.getOrDefault("roomid", ""));
        if (room == null || !str(room, "userId").equals(q.get("userid"))) {
            throw new Refusal(1001, "直播间不存在");
        }
        if (q.getOrDefault("viewername", "").trim().isEmpty()) {
            throw new Refusal(1002, "观看者昵称不能为空");
        }
        if ("token".equals(str(room, "viewerAuth")) && !knownToken.test(q.get("viewertoken"))) {
            throw new Refusal(1003, "观看者验证失败");
        }
        return room;
    }

    private JsonObject roomLogin(Map<String, String> q) {
        JsonObject room = admit(q);
        Session session = new Session(str(room, "roomId"), null, q.get("viewername").trim());
        String key = UUID.randomUUID().toString();
        sessions.put(key, session);
        JsonObject viewer = new JsonObject();
        viewer.addProperty("id", session.viewerId);
        viewer.addProperty("name", session.name);
        viewer.addProperty("key", key);
        JsonObject servers = new JsonObject();
        servers.addProperty("live", "127.0.0.1:" + socketPort);
        JsonObject pusher = new JsonObject();
        pusher.addProperty("https", false);
        pusher.addProperty("port", "live");
        pusher.add("servers", servers);
        JsonObject roomInfo = new JsonObject();
        roomInfo.addProperty("id", session.roomId);
        roomInfo.addProperty("name", str(room, "name"));
        // The room's stream while the anchor is on; the SDK's player opens it.
        if (room.get("live").getAsBoolean()) {
            roomInfo.addProperty("playUrl", getBaseUrl() + "/live/" + session.roomId + ".flv");
        }
        JsonObject out = new JsonObject();
        out.add("viewer", viewer);
        out.add("room", roomInfo);
        out.add("pusher", pusher);
        System.out.println("[room-server] room " + session.roomId + " login: " + session.name);
        return out;
    }

    private JsonObject replayLogin(Map<String, String> q) {
        JsonObject room = admit(q);
        JsonObject record = records.get(q.getOrDefault("recordid", ""));
        if (record == null || !str(record, "roomId").equals(str(room, "roomId"))) {
            throw new Refusal(1004, "回放不存在");
        }
        Session session = new Session(str(room, "roomId"), str(record, "recordId"), q.get("viewername").trim());
        String key = UUID.randomUUID().toString();
        sessions.put(key, session);
        JsonObject info = new JsonObject();
        info.addProperty("id", session.recordId);
        info.addProperty("title", str(record, "title"));
        info.addProperty("playUrl", getBaseUrl() + "/record/" + session.recordId + ".mp4");
        JsonObject out = new JsonObject();
        out.addProperty("sessionid", key);
        out.add("record", info);
        System.out.println("[room-server] record " + session.recordId + " login: " + session.name);
        return out;
    }

    /** The draws of the session's record between starttime and endtime (ms, both included). */
    private JsonObject draws(Map<String, String> q) {
        Session session = sessions.get(q.getOrDefault("sessionid", ""));
        if (session == null || session.recordId == null) {
            throw new Refusal(1005, "请先登录回放");
        }
        long from = Long.parseLong(q.getOrDefault("starttime", "0"));
        long to = Long.parseLong(q.getOrDefault("endtime", String.valueOf(Long.MAX_VALUE)));
        JsonArray out = new JsonArray();
        for (JsonElement draw : records.get(session.recordId).getAsJsonArray("draws")) {
            long time = draw.getAsJsonObject().get("time").getAsLong();
            if (time >= from && time <= to) {
                out.add(draw);
            }
        }
        JsonObject data = new JsonObject();
        data.add("draws", out);
        System.out.println("[room-server] record " + session.recordId + ": " + out.size() + " draws sent");
        return data;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }
}
