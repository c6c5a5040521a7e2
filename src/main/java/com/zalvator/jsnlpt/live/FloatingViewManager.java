package com.zalvator.jsnlpt.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The small window of the live and replay rooms that holds whichever of video and document is
 * not the main view. It floats in a corner of the screen it is shown over.
 */
public class FloatingViewManager {

    public interface FloatDismissListener {
        void dismiss();
    }

    private final Activity activity;
    private final FrameLayout window;
    private FloatDismissListener dismissListener;

    public FloatingViewManager(Activity activity) {
        this.activity = activity;
        window = new FrameLayout(activity);
        window.setBackgroundColor(0xff000000);
        window.setLayoutParams(createParams(activity.getResources().getConfiguration().orientation));
    }

    public void setDismissListener(FloatDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Puts the view into the floating window, in place of what it held.
     */
    public void attach(View view) {
        if (view.getParent() == window) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        window.removeAllViews();
        window.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void attachView(View view) {
        attach(view);
    }

    /**
     * Lifts the floating window off the screen's content and shows it over that content.
     */
    public void detach(View content) {
        if (isShowing() || !(content instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) content).addView(window);
    }

    public void detachView(View content) {
        detach(content);
    }

    public boolean isShowing() {
        return window.getParent() != null;
    }

    /**
     * Hides the floating window; what it holds stays in it until attach replaces it.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) window.getParent()).removeView(window);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    /**
     * Hides the floating window and lets go of what it holds.
     */
    public void release() {
        dismiss();
        window.removeAllViews();
    }

    public void onOrientationChanged(int orientation) {
        window.setLayoutParams(createParams(orientation));
    }

    /**
     * A quarter of the screen's width in the bottom-right corner, at 16:9; in landscape the
     * window stays out of the way of the full-screen video.
     */
    private FrameLayout.LayoutParams createParams(int orientation) {
        int width = activity.getResources().getDisplayMetrics().widthPixels /
                (orientation == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 9 / 16,
                Gravity.END | Gravity.BOTTOM);
        params.setMargins(0, 0, width / 10, width / 10);
        return params;
    }
}
