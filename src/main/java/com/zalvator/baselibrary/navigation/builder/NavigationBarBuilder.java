/*
 * Collects a colour, a left icon and its padding, then build() creates a plain FrameLayout bar in
 * code with no layout file and attaches it above the activity's content. The back icon is added
 * only when an icon resource was set, and a tap on it finishes the activity. Each build() call
 * adds another bar and wraps the content again, so it should run once per activity.
 */
package com.zalvator.baselibrary.navigation.builder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvator.baselibrary.R;
import com.zalvator.baselibrary.navigation.BaseNavigationBar;

/**
 * Title bar (id base_title_bar) above the activity's content, with an optional back icon on the
 * left that closes the activity.
 */
public class NavigationBarBuilder {

    private final Activity activity;
    /**
     * A colour value rather than a resource id; left unset it stays 0, which is fully transparent.
     */
    private int backgroundColor;
    private int leftIcon;
    /**
     * Padding in px, applied equally on all four sides of the icon.
     */
    private int leftIconPadding;

    public NavigationBarBuilder(Activity activity) {
        this.activity = activity;
    }

    public NavigationBarBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public NavigationBarBuilder setLeftIcon(int drawableRes) {
        leftIcon = drawableRes;
        return this;
    }

    public NavigationBarBuilder setLeftIconPadding(int padding) {
        leftIconPadding = padding;
        return this;
    }

    public View build() {
        FrameLayout bar = new FrameLayout(activity);
        bar.setId(R.id.base_title_bar);
        bar.setBackgroundColor(backgroundColor);
        // 48 dp turned into px by hand: density 3 gives 144 px, and density 1.5 gives 72.
        bar.setMinimumHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
        // With the icon left at 0 the bar has only its background and no back button.
        if (leftIcon != 0) {
            ImageView left = new ImageView(activity);
            left.setImageResource(leftIcon);
            left.setPadding(leftIconPadding, leftIconPadding, leftIconPadding, leftIconPadding);
            left.setOnClickListener(v -> activity.finish());
            bar.addView(left, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        BaseNavigationBar.attachToActivity(activity, bar);
        return bar;
    }
}
