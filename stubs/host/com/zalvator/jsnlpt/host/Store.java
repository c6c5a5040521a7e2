package com.zalvator.jsnlpt.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Part of the backend stand-in: the seeded tables, sessions and SMS codes, all in memory. */
final class Store {

    static final String TOKEN_EXPIRED = "000001";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long CODE_LIFETIME = 5 * 60 * 1000L;

    static final class Session {
        final String userId;
        final long expires;

        Session(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    static final class Code {
        final String code;
        final int operationFlag;
        final long expires;

        Code(String code, int operationFlag, long expires) {
            this.code = code;
            this.operationFlag = operationFlag;
            this.expires = expires;
        }
    }

    final String baseUrl;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject dictionaries;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    long tokenLifetime = 2 * 60 * 60 * 1000L;
    private int nextId = 100000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (InputStream in = Objects.requireNonNull(Store.class.getResourceAsStream("backend-seed.json"), "backend-seed.json")) {
            // file paths in the seed point at this server's files/ (see BackendServer); {day+N} is the
            // date N days from today, so the programmes keep their states whatever the day
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{files}", baseUrl + "files/");
            Matcher day = Pattern.compile("\\{day([+-]\\d+)}").matcher(text);
            text = day.replaceAll(m -> LocalDate.now().plusDays(Long.parseLong(m.group(1))).toString());
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        dictionaries = seed.remove("dictionaries").getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(table.getKey(), rows);
        }
    }

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        return rows(table).stream().filter(filter).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(s(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id, or a 404 fault naming what is missing. */
    JsonObject byId(String table, String id, String what) {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw Fault.missing(what);
        }
        return row;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    JsonArray dictionary(String code) {
        JsonElement e = dictionaries.get(code);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The value of a dictionary entry found by id in any dictionary, or "". */
    String dictValue(String id) {
        for (Map.Entry<String, JsonElement> d : dictionaries.entrySet()) {
            for (JsonElement e : d.getValue().getAsJsonArray()) {
                if (Objects.equals(id, s(e.getAsJsonObject(), "id"))) {
                    return s(e.getAsJsonObject(), "dictionaryValue");
                }
            }
        }
        return "";
    }

    /** The user a token names while its session lasts; an expired session is dropped. */
    JsonObject userOf(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            return null;
        }
        if (session.expires <= System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return find("users", "id", session.userId);
    }

    /** Opens a session for the user and answers as LoginBean. */
    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        sessions.put(token, new Session(s(user, "id"), now + tokenLifetime));
        JsonObject data = copy(user, "id", "account", "mobile", "nickName", "realName", "avatar", "gender", "email", "idcard");
        data.addProperty("token", token);
        data.addProperty("appName", "android");
        JsonObject extend = new JsonObject();
        extend.addProperty("orgId", s(user, "orgId"));
        extend.addProperty("isMustSupplementary", blank(s(user, "realName")) || blank(s(user, "orgId")));
        extend.add("roles", new JsonArray());
        data.add("extend", extend);
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("genTime", String.valueOf(now));
        bean.addProperty("expTime", String.valueOf(now + tokenLifetime));
        bean.add("data", data);
        return bean;
    }

    /** Checks an SMS code: it must be the one sendMobileCode issued for this mobile and purpose. */
    void useCode(String mobile, String captcha, int operationFlag) {
        Code code = codes.get(mobile);
        if (code == null || code.operationFlag != operationFlag || code.expires <= System.currentTimeMillis()
                || !code.code.equals(captcha)) {
            throw Fault.bad("验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    /** The app sends passwords Base64-encoded (with a line break at the end). */
    static String password(String encoded) {
        try {
            return new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw Fault.bad("密码格式错误");
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String text) {
        return LocalDateTime.parse(text, TIME);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        String v = s(o, key);
        return blank(v) ? 0 : Integer.parseInt(v);
    }

    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(item -> out.add(item.getAsString()));
        }
        return out;
    }

    /** A copy of the named fields (or of all fields when none are named). */
    static JsonObject copy(JsonObject o, String... keys) {
        if (keys.length == 0) {
            return o.deepCopy();
        }
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                out.add(key, o.get(key).deepCopy());
            }
        }
        return out;
    }
}
