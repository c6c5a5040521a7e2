/*
 * A key-value store over SharedPreferences in which each instance names its own preferences file,
 * and the file is opened on every call through preferences(). init must run before any read or
 * write, since preferences() uses the static application context. getInstance() returns the
 * "sp_utils" store, and subclasses pass their own file names, so clear() on one store leaves the
 * other files alone. saveObject and getObject turn objects into JSON with Gson, stored under the
 * class's full name.
 */
package com.zalvator.baselibrary.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key-value store (SharedPreferences). App calls init first; clear() empties it on
 * logout. An object is kept as JSON under its class name.
 */
public class SpUtils {

    /**
     * Static and shared by every store, including subclass instances; it stays null until init
     * runs.
     */
    private static Context appContext;

    private static SpUtils instance;

    private final String fileName;

    protected SpUtils(String fileName) {
        this.fileName = fileName;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils("sp_utils");
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void saveObject(Object object) {
        // The key is the full class name, so each class has one slot, and saving a second object
        // of the same class replaces the first.
        putString(object.getClass().getName(), new Gson().toJson(object));
    }

    public <T> T getObject(Class<T> type) {
        // When nothing was saved, getString returns null and Gson returns null for a null string,
        // so the caller gets null rather than an exception.
        return new Gson().fromJson(getString(type.getName(), null), type);
    }

    public <T> T getBean(Class<T> type) {
        return getObject(type);
    }

    /**
     * Empties only this instance's file; stores under other file names keep their data.
     */
    public void clear() {
        preferences().edit().clear().apply();
    }
}
