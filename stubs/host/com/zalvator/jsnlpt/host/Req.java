package com.zalvator.jsnlpt.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in: one request's parameters (JSON body, then query), and its user. */
final class Req {

    final Store store;
    final JsonObject body;
    final Map<String, String> query;
    final String pathParam;
    /** The logged-in user the token names, or null. */
    final JsonObject user;
    final String token;

    Req(Store store, JsonObject body, Map<String, String> query, String pathParam, JsonObject user, String token) {
        this.store = store;
        this.body = body;
        this.query = query;
        this.pathParam = pathParam;
        this.user = user;
        this.token = token;
    }

    String userId() {
        return user == null ? null : Store.s(user, "id");
    }

    /** A parameter as text, or null when absent; blank text counts as absent. */
    String str(String key) {
        JsonElement e = body.get(key);
        String v = e == null || e.isJsonNull() ? query.get(key) : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String need(String key) {
        String v = str(key);
        if (v == null) {
            throw Fault.bad("缺少参数" + key);
        }
        return v;
    }

    Integer integer(String key) {
        String v = str(key);
        try {
            return v == null ? null : Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw Fault.bad("参数" + key + "不是整数");
        }
    }

    int integer(String key, int absent) {
        Integer v = integer(key);
        return v == null ? absent : v;
    }

    /** An array parameter as texts, or null when absent. */
    List<String> list(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonArray()) {
            throw Fault.bad("参数" + key + "不是数组");
        }
        List<String> out = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            if (!item.isJsonNull()) {
                out.add(item.getAsString());
            }
        }
        return out;
    }

    JsonObject obj(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** One page of rows as PageBaseBean: pageNum from 1, pageSize at least 1 (defaults 1 and 10). */
    JsonObject page(List<JsonObject> rows) {
        int pageNum = integer("pageNum", 1);
        int pageSize = integer("pageSize", 10);
        if (pageNum < 1 || pageSize < 1) {
            throw Fault.bad("分页参数错误");
        }
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < rows.size() && i < pageNum * pageSize; i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNum);
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        page.addProperty("searchCount", true);
        return page;
    }
}
