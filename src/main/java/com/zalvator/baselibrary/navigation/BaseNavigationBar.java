/*
 * A base for bars built from a layout: the constructor inflates bindLayoutId(), places the view,
 * and then calls applyView so the subclass can fill it through the protected helpers. With a
 * parent in the params the bar goes first in that parent; without one the context must be an
 * Activity, and attachToActivity puts the bar above the activity's content. The helpers look up
 * views by id in the bar and do nothing when the view is missing, has the wrong type, or the
 * resource or colour argument is 0. Builder and Params each carry the same context and parent
 * pair.
 */
package com.zalvator.baselibrary.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A bar inflated from bindLayoutId() and filled by applyView(). Without a parent it goes above the
 * activity's content: the content view and the bar are put into one vertical column.
 */
public abstract class BaseNavigationBar<P extends BaseNavigationBar.Builder.Params> {

    /**
     * Assigned before applyView runs, so getParams() already works inside a subclass's applyView.
     */
    private final P params;

    private final View contentView;

    public BaseNavigationBar(P params) {
        this.params = params;
        // A null parent means the context is cast to Activity below; any other context type throws
        // a ClassCastException.
        ViewGroup parent = params.parent;
        // Inflated against a root so the bar keeps the height its layout gives it.
        contentView = LayoutInflater.from(params.context).inflate(bindLayoutId(),
                parent != null ? parent : (ViewGroup) ((Activity) params.context).findViewById(android.R.id.content), false);
        if (parent != null) {
            // Index 0 makes the bar the parent's first child, which is the top in a vertical
            // layout.
            parent.addView(contentView, 0);
        } else {
            attachToActivity((Activity) params.context, contentView);
        }
        // Called from the base constructor, so a subclass's own fields are not yet set by its
        // constructor or field initialisers when applyView runs.
        applyView();
    }

    /**
     * Puts the bar above the activity's content view.
     */
    public static void attachToActivity(Activity activity, View bar) {
        // The activity's content frame; its first child is the root view set by setContentView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View screen = content.getChildAt(0);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // The bar keeps the height from its layout params when it has them (from inflating against
        // a root), otherwise it wraps its content.
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                bar.getLayoutParams() != null ? bar.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT));
        // With no content view yet, the column holds only the bar.
        if (screen != null) {
            content.removeView(screen);
            // Height 0 with weight 1 makes the screen fill whatever the bar leaves. A second call
            // wraps the first column in the same way, so the newer bar ends up on top.
            column.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // The column takes the screen's old place and fills the whole content frame.
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract void applyView();

    public abstract int bindLayoutId();

    protected P getParams() {
        return params;
    }

    public View getContentView() {
        return contentView;
    }

    protected <T extends View> T findViewById(int viewId) {
        return contentView.findViewById(viewId);
    }

    protected void setText(int viewId, String text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    protected void setTextRes(int viewId, int textRes) {
        View view = findViewById(viewId);
        // A resource id of 0 is skipped, so the text set by the layout stays.
        if (view instanceof TextView && textRes != 0) {
            ((TextView) view).setText(textRes);
        }
    }

    /** color is a colour value (callers pass ContextCompat.getColor's result); 0 leaves the text as it is. */
    protected void setTextColor(int viewId, int color) {
        View view = findViewById(viewId);
        if (view instanceof TextView && color != 0) {
            ((TextView) view).setTextColor(color);
        }
    }

    protected void setHint(int viewId, int hintRes) {
        View view = findViewById(viewId);
        if (view instanceof TextView && hintRes != 0) {
            ((TextView) view).setHint(hintRes);
        }
    }

    protected void setImageResource(int viewId, int drawableRes) {
        View view = findViewById(viewId);
        if (view instanceof ImageView && drawableRes != 0) {
            ((ImageView) view).setImageResource(drawableRes);
        }
    }

    /**
     * colorRes is a colour resource id resolved through ContextCompat here, while setTextColor
     * takes an already resolved colour value.
     */
    protected void setImageTint(int viewId, int colorRes) {
        View view = findViewById(viewId);
        if (view instanceof ImageView && colorRes != 0) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
        }
    }

    protected void setBackgroundResource(int viewId, int drawableRes) {
        View view = findViewById(viewId);
        if (view != null && drawableRes != 0) {
            view.setBackgroundResource(drawableRes);
        }
    }

    protected void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; a missing view is skipped quietly.
     */
    protected void setVisibility(int viewId, int visibility) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Holds the context and optional parent that a concrete bar needs; the nested Params carries
     * the same pair into the bar's constructor.
     */
    public static class Builder {

        protected final Context context;

        protected final ViewGroup parent;

        public Builder(Context context, ViewGroup parent) {
            this.context = context;
            this.parent = parent;
        }

        public static class Params {

            public final Context context;

            public final ViewGroup parent;

            public Params(Context context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }
}
