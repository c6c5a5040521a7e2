/*
 * Receives the Bitmap or the failure from bitmap-only image loads.
 */
package com.zalvator.jsnlpt.image;

import android.graphics.Bitmap;

/**
 * 图片的回调函数
 */
public interface ImageCallback {
    void onSuccess(Bitmap bitmap);
    void onFailure(Exception e);
}
