/*
 * Holds a Builder that collects a background colour, an icon, its spacing and a click listener.
 * The Builder's show() makes a FrameLayout bar in code with a single ImageView at the end,
 * vertically centred, and puts the bar above the activity's content with
 * BaseNavigationBar.attachToActivity. show() returns the bar. Each call adds another bar, so it
 * should run once per activity.
 */
package com.zalvator.baselibrary.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvator.baselibrary.R;
import com.zalvator.baselibrary.navigation.BaseNavigationBar;

/**
 * Holder of Builder, which puts a top bar (id topControl) with one icon on the right above the
 * activity's content.
 */
public class DialogBuilder {

    public static class Builder {

        private final Activity activity;
        /**
         * A colour value, not a resource id; left at 0 the bar is transparent.
         */
        private int backgroundColor;
        private int iconRes;
        /**
         * Example: spacing 12 leaves 12 px of padding on every side of the icon, which also
         * enlarges the area that can be tapped.
         */
        private int spacing;
        private View.OnClickListener rightClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setIconRes(int drawableRes) {
            iconRes = drawableRes;
            return this;
        }

        /**
         * Space in px around the icon.
         */
        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener listener) {
            rightClickListener = listener;
            return this;
        }

        public View show() {
            FrameLayout bar = new FrameLayout(activity);
            bar.setId(R.id.topControl);
            bar.setBackgroundColor(backgroundColor);
            // 48 dp in px: at density 2 the bar is at least 96 px high.
            bar.setMinimumHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
            // The icon view is added even when iconRes is 0; it then shows no image but still
            // takes its padding and listener.
            ImageView right = new ImageView(activity);
            if (iconRes != 0) {
                right.setImageResource(iconRes);
            }
            right.setPadding(spacing, spacing, spacing, spacing);
            right.setOnClickListener(rightClickListener);
            bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
            // Attached before it is returned, so the caller gets a bar already placed on screen.
            BaseNavigationBar.attachToActivity(activity, bar);
            return bar;
        }
    }
}
