/*
 * Implements ImageLoader with Glide. display picks a RequestManager and builds options from the
 * request's placeholder, error, crop and cache flags. It then chooses one source in the order url,
 * file, resource id, uri, and starts the load into the view only when the view is an ImageView and
 * a source exists. Bitmap-only requests go through Glide's asBitmap builder and can report to an
 * ImageCallback, while other requests load with the default type. pauseRequests and resumeRequests
 * act on the RequestManager for the given context.
 */
package com.zalvator.jsnlpt.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvator.jsnlpt.util.AppGlobals;

/**
 * 真正 在这里做到图片加载
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * The first set source wins: a request with both url and file set loads only the url. A zero
     * resId counts as unset. Returns null when no source is set, and display then starts nothing.
     */
    @Nullable
    private RequestBuilder loadSource(ImageRequest request, RequestManager requestManager) {
        RequestBuilder requestBuilder = null;
        if (request.url != null) {
            requestBuilder = requestManager.load(request.url);
        }else if (request.file != null) {
            requestBuilder = requestManager.load(request.file);
        }else if (request.resId != 0) {
            requestBuilder = requestManager.load(request.resId);
        }else if (request.uri != null) {
            requestBuilder = requestManager.load(request.uri);
        } else {
            return null;
        }
        return requestBuilder;
    }

    @Override
    public void display(ImageRequest request) {
        // Requests are bound to the ImageView's screen when there is one, else to the application context.
        RequestManager requestManager = request.view instanceof ImageView
                ? Glide.with((ImageView) request.view)
                : Glide.with(AppGlobals.getAppContext());
        RequestBuilder builder = buildRequest(request, requestManager);
        // A non-ImageView target, or a null builder when there is no source, leaves the built
        // request unstarted.
        if (request.view instanceof ImageView && builder != null) {
            builder.into((ImageView) request.view);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses only the requests managed for this context's RequestManager.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        RequestManager requestManager = Glide.with(context);
        requestManager.resumeRequests();
    }

    @Nullable
    private RequestBuilder buildRequest(ImageRequest request, RequestManager requestManager) {
        // Rejects a null manager before any options are built.
        if (requestManager == null) {
            throw new NullPointerException("requestManager must not be null");
        }
        BaseRequestOptions requestOptions = new RequestOptions();
        // A zero resource id means no placeholder is set, and the same holds for error below.
        if (request.placeholder != 0) {
            requestOptions = ((RequestOptions) requestOptions).placeholder(request.placeholder);
        }
        if (request.error != 0) {
            requestOptions = ((RequestOptions) requestOptions).error(request.error);
        }
        // If both flags are set, centerCrop is added first and circleCrop after it.
        if (request.centerCrop2) {
            requestOptions = ((RequestOptions) requestOptions).centerCrop();
        }
        if (request.circleCrop) {
            requestOptions = ((RequestOptions) requestOptions).circleCrop();
        }
        // Always applied; the field defaults to false, so the memory cache stays in use unless a
        // request sets it.
        requestOptions = ((RequestOptions) requestOptions).skipMemoryCache(request.skipMemoryCache);

        // build source
        if (request.bitmapOnly) {
            // asBitmap makes the listener below receive a Bitmap.
            RequestBuilder thumbnailBuilder = loadThumbnailSource(request, requestManager.asBitmap());
            if (thumbnailBuilder == null) {
                return null;
            }
            final ImageCallback callback = request.callback;
            if (callback != null) {
                // The callback is attached only in this bitmap branch; the plain branch does not
                // use request.callback.
                thumbnailBuilder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess(resource);
                        // Returning false lets Glide go on to deliver the resource to the target
                        // after the callback runs, and the same holds for failures below.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        callback.onFailure(e);
                        return false;
                    }
                });
            }
            return thumbnailBuilder.apply(requestOptions);
        } else {
            RequestBuilder builder = loadSource(request, requestManager);
            if (builder == null) return null;
            return builder.apply(requestOptions);
        }
    }

    @Nullable
    private RequestBuilder<Bitmap> loadThumbnailSource(ImageRequest request, RequestBuilder<Bitmap> builder) {
        if (request.url != null) {
            builder.load(request.url);
        }else if (request.file != null) {
            builder.load(request.file);
        }else if (request.resId != 0) {
            builder = builder.load(request.resId);
        }else if (request.uri != null) {
            builder.load(request.uri);
        } else {
            return null;
        }
        return builder;
    }

}
