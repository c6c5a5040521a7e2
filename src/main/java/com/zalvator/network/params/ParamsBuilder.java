/*
 * Turns a map of request parameters into a JSON request body through one shared Gson, with the
 * same JSON media type the converter uses.
 */
package com.zalvator.network.params;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request's parameters as a JSON body.
 */
public final class ParamsBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final Gson GSON = new Gson();

    private ParamsBuilder() {
    }

    public static RequestBody build(Map<String, ?> params) {
        // Gson writes a null map as the JSON text null.
        return RequestBody.create(JSON, GSON.toJson(params));
    }
}
