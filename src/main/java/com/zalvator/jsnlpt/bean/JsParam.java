/*
 * Pairs a name string with a Gson JsonObject in two public mutable fields.
 */
package com.zalvator.jsnlpt.bean;

import com.google.gson.JsonObject;

public class JsParam {
    public String name;
    public JsonObject param;
}
