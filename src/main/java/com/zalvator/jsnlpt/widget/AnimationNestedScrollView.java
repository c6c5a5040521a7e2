/*
 * NestedScrollView that reports each scroll change to an optional listener as one float derived
 * from the vertical offset.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class AnimationNestedScrollView extends NestedScrollView {

    private OnAnimationScrollListener listener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The value is 0.9 times the current scroll offset rather than the change, with no
            // clamping: a scroll position of 100 px gives 90, and 300 px gives 270.
            float f = getScrollY() * 0.9f;
            listener.onScroll(f);
        }
    }

    public void setOnAnimationScrollListener(OnAnimationScrollListener listener) {
        this.listener = listener;
    }

    public interface OnAnimationScrollListener {
        void onScroll(float overlayAlpha);
    }

    public AnimationNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
