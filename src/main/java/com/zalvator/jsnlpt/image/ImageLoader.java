/*
 * Image engine contract: display a request, and pause or resume loads per context.
 */
package com.zalvator.jsnlpt.image;

import android.content.Context;

public interface ImageLoader {
    void display(ImageRequest imageRequest);
    void pauseRequests(Context context);
    void resumeRequests(Context context);

}
