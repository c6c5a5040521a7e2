/*
 * Fluent holder of image options. error and placeholder return the same object for chaining, and
 * into stores the target view and then hands the request to ImageLoaderManager, so into must be
 * called last. A zero error or placeholder id means GlideImageLoader applies none.
 */
package com.zalvator.jsnlpt.image;

import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;

import java.io.File;

/**
 * 图片请求用来构造参数的地方
 */
public class ImageRequest {

    boolean circleCrop;//圆角
    boolean centerCrop2;
    boolean skipMemoryCache;
    boolean bitmapOnly;//图片
    int error;
    int placeholder;//占位
    public String url;
    public File file;
    int resId;
    public Uri uri;
    public ImageLoader loader;
    View view;//要填充的控件
    ImageCallback callback;
    /**
     * Package-private, so outside code gets instances through ImageLoaderManager.load.
     */
    ImageRequest(String url) {
        this.url = url;
    }

    public void into(View imageView) {
        //绑定图片
        view = imageView;
        // Displays at once, so options set after into have no effect on this load.
        ImageLoaderManager.getInstance().display(this);
    }

    //加载失败时显示的图片
    public ImageRequest error(@DrawableRes int errorImage) {

        this.error = errorImage;
        return this;
    }

    //占位
    public ImageRequest placeholder(@DrawableRes int placeholderImage) {
        placeholder = placeholderImage;
        return this;
    }

}
