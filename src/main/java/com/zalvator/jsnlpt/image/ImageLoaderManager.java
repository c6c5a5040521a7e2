/*
 * Global entry point for image loading. A double-checked singleton holds one static ImageLoader,
 * which must be installed with setLoader before pause or resume, or ensureLoader throws. load
 * starts a request from a URL, and display prefers the request's own loader over the global one.
 */
package com.zalvator.jsnlpt.image;

import android.content.Context;

public class ImageLoaderManager {
    /**
     * Static, so every caller shares the loader most recently passed to setLoader.
     */
    private static ImageLoader loader;


    private static volatile ImageLoaderManager instance;// 双重设计模式
    // 减低锁的load

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    private ImageLoaderManager() {
    }

    public void setLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public ImageRequest load(String url) {
        ImageRequest request = new ImageRequest(url);
        return request;
    }

    public void display(ImageRequest request) {
        // A loader set on the request bypasses ensureLoader, so display works even before
        // setLoader has been called.
        if (request.loader != null) {
            request.loader.display(request);
        } else {
            ensureLoader();
            loader.display(request);
        }
    }

    public void pause(Context context) {
        ensureLoader();
        loader.pauseRequests(context);
    }

    public void resume(Context context) {
        ensureLoader();
        loader.resumeRequests(context);
    }

    //判断 loader是否为空
    private void ensureLoader() {
        // Fails fast with a clear message instead of a bare NullPointerException at the call
        // below.
        if (loader == null) {
            throw new NullPointerException("you must be set your imageLoader at first!");
        }
    }

}
