/*
 * Repeats a callback on the main thread until cancelled. start schedules the first tick one
 * interval ahead, and each tick schedules the next one before calling onTick. cancel removes the
 * pending tick and reports how much of the current interval was left. The running flag and the
 * absolute uptime of the next tick are shared by start, cancel and the runnable, and a second
 * start or a second cancel does nothing.
 */
package com.zalvator.jsnlpt.course;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Repeating timer on the main thread: onStart when started, onTick each time interval has passed,
 * onFinish when cancelled. Each callback gets the milliseconds left until the next tick.
 */
public abstract class MillisCountDownTimer {

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long nextTickAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already taken off the queue when cancel ran stops here instead of scheduling
            // another.
            if (!running) {
                return;
            }
            nextTickAt = SystemClock.uptimeMillis() + interval;
            handler.postAtTime(this, nextTickAt);
            onTick(interval);
        }
    };

    public MillisCountDownTimer(long interval) {
        this.interval = interval;
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        nextTickAt = SystemClock.uptimeMillis() + interval;
        handler.postAtTime(tick, nextTickAt);
        onStart(interval);
    }

    public synchronized void cancel() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        // Clamped at 0 because the due time may pass while the tick still waits in the queue; e.g.
        // with interval 1000, a cancel 300 ms after start reports 700.
        onFinish(Math.max(0, nextTickAt - SystemClock.uptimeMillis()));
    }

    public abstract void onStart(long millisUntilFinished);

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);
}
