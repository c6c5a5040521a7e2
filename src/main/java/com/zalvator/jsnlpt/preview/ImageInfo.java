package com.zalvator.jsnlpt.preview;

import java.io.Serializable;

/**
 * An image to preview: where its thumbnail sits on screen (y below the status bar), the
 * thumbnail's size, and its thumbnail and original URLs.
 */
public class ImageInfo implements Serializable {
    private final int x;
    private final int y;
    private final int height;
    private final int width;
    private final String thumbnailUrl;
    private final String originUrl;

    public ImageInfo(int x, int y, int height, int width, String thumbnailUrl, String originUrl) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.thumbnailUrl = thumbnailUrl;
        this.originUrl = originUrl;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
