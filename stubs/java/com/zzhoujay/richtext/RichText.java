/*
 * Stand-in for RichText (com.zzhoujay.richtext:richtext, not served): HTML into a TextView through
 * android.text.Html; the images of the img tags load through Glide and are sized by the RichTextConfig.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichText {
    private static final List<CustomTarget<Drawable>> LOADS = new ArrayList<>();

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static void initCacheDir(Context context) {
        // Only creates the folder; images here load through Glide and its own caches, whereas the
        // library keeps its image disk cache in this directory.
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Stops the image loads still running, e.g. when the screen showing the text goes. */
    public static void recycle() {
        for (CustomTarget<Drawable> load : new ArrayList<>(LOADS)) {
            if (load.getRequest() != null) {
                load.getRequest().clear();
            }
        }
        LOADS.clear();
    }

    void show() {
        // Only the tags android.text.Html knows are rendered and images take no clicks, unlike the
        // library's own HTML parsing with image click handling.
        textView.setText(Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, this::loadImage, null));
    }

    private Drawable loadImage(String src) {
        ImageDrawable drawable = new ImageDrawable();
        CustomTarget<Drawable> load = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                LOADS.remove(this);
                drawable.setImage(resource, fitWidth(resource), fitHeight(resource));
                // Html keeps the drawable in its ImageSpan; setting the text again lays it out at its new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                LOADS.remove(this);
            }
        };
        LOADS.add(load);
        Glide.with(textView.getContext()).load(src).into(load);
        return drawable;
    }

    private int availableWidth() {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        return width > 0 ? width : textView.getResources().getDisplayMetrics().widthPixels;
    }

    private int fitWidth(Drawable image) {
        int width = image.getIntrinsicWidth();
        if (config.resetSize && config.width == ImageHolder.MATCH_PARENT) {
            width = availableWidth();
        } else if (config.resetSize && config.width > 0) {
            width = config.width;
        }
        if (config.autoFix && width > availableWidth()) {
            width = availableWidth();
        }
        return Math.max(width, 1);
    }

    /**
     * Of the scale types only fit_xy changes anything here, keeping the intrinsic height; the
     * others keep the aspect ratio without cropping, e.g. a 400x200 image fitted to 300 wide is
     * 150 high.
     */
    private int fitHeight(Drawable image) {
        if (config.resetSize && config.height > 0 && config.height != ImageHolder.MATCH_PARENT) {
            return config.height;
        }
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();
        if (w <= 0 || h <= 0 || config.scaleType == ImageHolder.ScaleType.fit_xy) {
            return Math.max(h, 1);
        }
        // Kept in the image's aspect ratio.
        return Math.max(fitWidth(image) * h / w, 1);
    }

    /** The image of one img tag: empty until Glide delivers it. */
    private static final class ImageDrawable extends Drawable {
        private Drawable image;

        void setImage(Drawable image, int width, int height) {
            this.image = image;
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
