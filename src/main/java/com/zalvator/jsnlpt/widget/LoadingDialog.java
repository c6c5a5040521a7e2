/*
 * Shows a non-cancelable progress dialog sized to its content, whose layout holds an indicator
 * view spun without pause by a rotate animation. onCreate inflates the layout and builds the
 * animation, show starts the spin on the indicator, and detaching from the window clears it.
 */
package com.zalvator.jsnlpt.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zalvator.jsnlpt.R;

/**
 * 加载对话框
 *
 */
public class LoadingDialog extends ProgressDialog {

    private View indicatorView;
    private Animation spinAnimation;

    /**
     * 对话框构造方法
     *
     * @param context context
     * @param theme   style
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs from onCreate, so the indicator view and animation exist only once the dialog has been
     * created.
     */
    private void setupDialog(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        indicatorView = findViewById(R.id.loadingindicator);

        // Turns a full circle about the view's centre, with the pivot at half its width and
        // height, once every 1000 ms at even speed, repeated Integer.MAX_VALUE times.
        spinAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(1000);
        spinAnimation.setRepeatCount(Integer.MAX_VALUE);
        spinAnimation.setFillAfter(true);
        spinAnimation.setInterpolator(new LinearInterpolator());

        // Sizes the window to its content in both directions.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDialog(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // indicatorView is still null if setupDialog never ran.
        if (indicatorView != null) {
            indicatorView.clearAnimation();
        }
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show(), because on the first show that call runs onCreate, which
        // creates indicatorView and spinAnimation.
        indicatorView.startAnimation(spinAnimation);
    }
}
