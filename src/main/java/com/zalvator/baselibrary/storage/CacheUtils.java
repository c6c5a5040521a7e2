package com.zalvator.baselibrary.storage;

/**
 * Store of what outlives a logout (the remembered login account): its own file, so
 * SpUtils.clear() leaves it.
 */
public class CacheUtils extends SpUtils {

    private static CacheUtils instance;

    private CacheUtils() {
        super("cache_utils");
    }

    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }
}
