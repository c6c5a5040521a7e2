/*
 * Builds a row view whose title, message, left and right icons, click handlers and visibilities
 * come from a Params object. Builder collects the values into Params through chained setters and
 * build wraps them in an ItemCell. applyView then copies every Params field onto the views of
 * cell_item by id. Fields that are never set keep the defaults declared in Params.
 */
package com.zalvator.jsnlpt.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.navigation.BaseNavigationBar;
import com.zalvator.jsnlpt.R;

public class ItemCell<D extends ItemCell.Builder.Params> extends BaseNavigationBar<ItemCell.Builder.Params> {
    public ItemCell(Builder.Params params) {
        super(params);
    }

    @Override
    public void applyView() {
        // title is written first and titleRes second on the same view, so the resource step runs
        // last.
        setText(R.id.bar_title, getParams().title);
        setTextRes(R.id.bar_title, getParams().titleRes);
        setText(R.id.hint, getParams().message);
        // The view with id hint takes the message text and colour as well as the right icon, its
        // tint, the right click handler and the right visibility.
        setTextColor(R.id.hint, getParams().messageRes);
        setImageResource(R.id.back, getParams().leftIconRes);
        setImageResource(R.id.hint, getParams().rightIconRes);
        setImageTint(R.id.hint, getParams().iconTintRes);
        setBackgroundResource(R.id.back, getParams().iconRes);
        // bar_input gets hintRes as its hint, and the back view gets leftIconRes as its image and
        // iconRes as its background.
        setHint(R.id.bar_input, getParams().hintRes);
        setOnClickListener(R.id.hint, getParams().rightClickListener);
        setOnClickListener(R.id.back, getParams().leftClickListener);
        setVisibility(R.id.back, getParams().leftVisibility);
        setVisibility(R.id.hint, getParams().rightVisibility);
        setVisibility(R.id.bar_line, getParams().bottomVisibility);
    }

    @Override
    public int bindLayoutId() {
        // This layout holds the views with ids bar_title, hint, back, bar_input and bar_line that
        // applyView writes to.
        return R.layout.cell_item;
    }

    /**
     * Holds its own Params, created with the same context and no parent view group, and passes it
     * to ItemCell in build.
     */
    public static class Builder extends BaseNavigationBar.Builder {
        Params params;

        public Builder(Context context) {
            super(context, null);
            params = new Params(context, null);
        }

        /**
         * Each setter stores into params and returns this, so calls can be chained before build.
         */
        public Builder setLeftIconRes(int i) {
            params.leftIconRes = i;
            return this;
        }

        public Builder setIconTintRes(int i) {
            params.iconTintRes = i;
            return this;
        }

        /**
         * The right side starts as GONE.
         */
        public Builder showRight() {
            params.rightVisibility = View.VISIBLE;
            return this;
        }

        /**
         * The bottom line starts as GONE; this makes it visible.
         */
        public Builder showBottom() {
            params.bottomVisibility = View.VISIBLE;
            return this;
        }

        public Builder setMessage(String str) {
            params.message = str;
            return this;
        }

        public Builder setTitle(String str) {
            params.title = str;
            return this;
        }

        public Builder setMessageRes(int i) {
            params.messageRes = i;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener onClickListener) {
            params.leftClickListener = onClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener onClickListener) {
            params.rightClickListener = onClickListener;
            return this;
        }

        public ItemCell build() {
            return new ItemCell<>(params);
        }

        public static class Params extends BaseNavigationBar.Builder.Params {
            /**
             * Visibility fields hold View constants. The left side shows by default; the right
             * side and the bottom line are hidden.
             */
            public int bottomVisibility = View.GONE;
            public String message;
            public int hintRes;
            public int iconRes;
            public int iconTintRes;
            public int leftIconRes;
            // By default the left button closes the hosting activity
            public View.OnClickListener leftClickListener = new View.OnClickListener() {
                // The cast requires the Params context to be an Activity at click time; any other
                // Context throws ClassCastException.
                @Override
                public void onClick(View v) {
                    ((Activity) context).finish();
                }
            };
            public int leftVisibility = View.VISIBLE;
            public int messageRes;
            public View.OnClickListener rightClickListener;
            public int rightIconRes;
            public int rightVisibility = View.GONE;
            public String title;
            public int titleRes;
            public Params(Context context, ViewGroup viewGroup) {
                super(context, viewGroup);
            }
        }
    }
}
