/*
 * Wraps a MillisCountDownTimer built from a fixed interval and passes only its tick callbacks on
 * to an optional listener. start() may be called again at any time, because it cancels the current
 * timer and builds a new one. cancel() drops the timer, so a later start() begins with a fresh
 * instance.
 */
package com.zalvator.jsnlpt.course;

/**
 * Restartable wrapper around a countdown timer that forwards ticks to a listener.
 */
public class CountdownHelper {
    private final long interval;
    private OnTickListener listener;
    private MillisCountDownTimer timer;

    public interface OnTickListener {
        void onTick(long millisUntilFinished);
    }

    public CountdownHelper(long interval){
        this.interval = interval;
    }

    public void cancel(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public void setOnCountTimerChangeListener(OnTickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null){
            timer.cancel();
        }
        timer = new MillisCountDownTimer(interval) {
            @Override
            public void onStart(long millisUntilFinished) {

            }

            @Override
            public void onFinish(long millisUntilFinished) {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The listener is read at each tick, so one set after start() still receives the
                // later ticks.
                if (listener != null){
                    listener.onTick(millisUntilFinished);
                }
            }
        };
        timer.start();
    }
}
