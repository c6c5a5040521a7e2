/*
 * A dialog fragment base where a subclass supplies a layout id and fills in the inflated views.
 * The fluent setters only store values in fields, and onStart copies them onto the dialog window,
 * so they must be called before show or before the next start. The same fields are written to the
 * saved state and read back in onCreate, so a recreated dialog keeps its size, position, dimming
 * and fade. onCreateView inflates getLayoutRes() and calls convert with a DialogHelper over the
 * new view each time the view is created, including after recreation.
 */
package com.zalvator.baselibrary.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment that inflates getLayoutRes() and hands its views to convert. Width and height
 * are in dp; 0 leaves the width full and the height to the content.
 */
public abstract class ADialogs extends DialogFragment {

    /**
     * Saved and restored with the other settings, but onCreateView inflates getLayoutRes(), not
     * this field.
     */
    protected int layoutRes;

    private boolean canceledOnTouchOutside = true;
    /**
     * Window dimming from 0 (none) to 1 (opaque); the restore default in onCreate matches this
     * initial value.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private int width;
    private int height;
    /**
     * Fade-in length in milliseconds; 0 or less means no fade.
     */
    private int animDuration;

    public abstract int getLayoutRes();

    public abstract void convert(DialogHelper helper, ADialogs dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a bundle here, and the keys must match onSaveInstanceState
        // exactly, or the fields fall back to these defaults.
        if (savedInstanceState != null) {
            canceledOnTouchOutside = savedInstanceState.getBoolean("canceled_on_touch_outside", true);
            dimAmount = savedInstanceState.getFloat("dim_amount", 0.5f);
            showBottom = savedInstanceState.getBoolean("show_bottom");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            animDuration = savedInstanceState.getInt("anim_duration");
            layoutRes = savedInstanceState.getInt("layout_res");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("canceled_on_touch_outside", canceledOnTouchOutside);
        outState.putFloat("dim_amount", dimAmount);
        outState.putBoolean("show_bottom", showBottom);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putInt("anim_duration", animDuration);
        outState.putInt("layout_res", layoutRes);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // convert sees the views before the window exists, so it sets content only; size and
        // position wait for onStart.
        convert(new DialogHelper(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A tap outside closes the dialog only if both flags allow it, so setOutCancel(false) wins
        // even when canceledOnTouchOutside is still true.
        getDialog().setCanceledOnTouchOutside(isCancelable() && canceledOnTouchOutside);
        if (window != null) {
            // A clear window background lets the layout's own background and shape show instead of
            // the window frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
            // Example: width 300 at density 2 gives 600 px, while width 0 gives MATCH_PARENT;
            // height 0 gives WRAP_CONTENT in the same way.
            params.width = width > 0 ? dp(width) : WindowManager.LayoutParams.MATCH_PARENT;
            params.height = height > 0 ? dp(height) : WindowManager.LayoutParams.WRAP_CONTENT;
            // The params object is changed in place, and setAttributes is what makes the window
            // apply the new values.
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // This runs on every onStart, so a dialog that comes back after the app was in the
        // background fades in again.
        if (animDuration > 0 && getView() != null) {
            getView().setAlpha(0f);
            getView().animate().alpha(1f).setDuration(animDuration).start();
        }
    }

    private int dp(int value) {
        // The cast truncates: 25 dp at density 1.5 is 37.5 px and becomes 37.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * false: neither a tap outside nor the back key closes the dialog.
     */
    public ADialogs setOutCancel(boolean outCancel) {
        // Stored by DialogFragment itself, then read through isCancelable() in onStart.
        setCancelable(outCancel);
        return this;
    }

    /**
     * false: a tap outside does not close the dialog; the back key still does.
     */
    public ADialogs setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public ADialogs setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public ADialogs setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public ADialogs setWidth(int width) {
        this.width = width;
        return this;
    }

    public ADialogs setHeight(int height) {
        this.height = height;
        return this;
    }

    public ADialogs setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    public ADialogs show(FragmentManager manager) {
        // The tag is the simple class name, so two dialogs of the same class share a tag in the
        // manager.
        show(manager, getClass().getSimpleName());
        return this;
    }
}
