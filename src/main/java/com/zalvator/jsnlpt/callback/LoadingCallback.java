/*
 * LoadSir loading page from callback_loading that spins its loadingImg view while shown. onAttach
 * starts an endless rotation and onDetach clears it, so the spin stops when the page is taken
 * away.
 */
package com.zalvator.jsnlpt.callback;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zalvator.jsnlpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 自定义加载中页面
 *
 */
public class LoadingCallback extends Callback {
    private View animateView;

    @Override
    public void onAttach(Context context, View view) {
        animateView = view.findViewById(R.id.loadingImg);
        // The pivot is half the view's own width and height, so the image turns about its centre;
        // 1000 ms per turn with a linear interpolator gives a steady 360 degrees per second.
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//设置旋转动画图片
        animation.setDuration(1000);//设置旋转周期
        animation.setRepeatCount(Integer.MAX_VALUE);//设置重复周期
        animation.setFillAfter(true);//设置动画完成停止状态
        animation.setInterpolator(new LinearInterpolator());//设置动画过度  线性
        animateView.startAnimation(animation);//参数为装有(包含)自定义动画的Animation对象
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // animateView is only set in onAttach, so it is still null if detach comes first.
        if (animateView != null) {
            animateView.clearAnimation();
        }
    }

    @Override
    protected int onCreateView() {
        return R.layout.callback_loading;
    }

}
