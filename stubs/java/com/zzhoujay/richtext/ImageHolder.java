/*
 * Stand-in for RichText (com.zzhoujay.richtext:richtext, not served): how an image of the HTML is sized.
 */
package com.zzhoujay.richtext;

public class ImageHolder {
    /** As wide (or high) as the TextView's content. */
    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    /** As the image itself, or kept in its aspect ratio to the other side. */
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }
}
