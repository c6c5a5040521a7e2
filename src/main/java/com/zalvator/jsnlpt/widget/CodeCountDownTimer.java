/*
 * Counts down on a TextView: each tick shows the remaining whole seconds and keeps the view
 * disabled and unclickable. When under one second remains, or the timer finishes, the view is
 * re-enabled with the get-code text.
 */
package com.zalvator.jsnlpt.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalvator.jsnlpt.R;

/**
 * 倒计时器：倒计时期间禁用文本按钮
 *
 */
public class CodeCountDownTimer extends CountDownTimer {
    
    private TextView textView;
    private Context appContext;

    public CodeCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Holding the application context keeps string lookups working without tying the caller's
        // context to the running timer.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setEnabled(true);
        textView.setText(appContext.getString(R.string.get_code));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 2,500 ms gives 2 and anything under 1,000 ms
        // gives 0, which takes the re-enable branch.
        long second = millisUntilFinished / 1000;
        if (second == 0) {
            textView.setClickable(true);
            textView.setEnabled(true);
            textView.setText(appContext.getString(R.string.get_code));
        } else {
            textView.setClickable(false);
            textView.setText(appContext.getString(R.string.countdown, second));
            textView.setEnabled(false);
        }
    }
}
