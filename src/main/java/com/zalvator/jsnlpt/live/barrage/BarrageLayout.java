package com.zalvator.jsnlpt.live.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalvator.jsnlpt.databinding.BarrageViewBinding;

/**
 * Shows chat messages as barrage lines over the video. Each line stays for a few seconds; lines
 * take the rows from the top down and start over at the top.
 */
public class BarrageLayout extends RelativeLayout {

    private static final long SHOW_MILLIS = 5000;
    private static final int ROWS = 4;

    private boolean started;
    private int nextRow;

    public BarrageLayout(Context context) {
        super(context);
    }

    public BarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
    }

    public void stop() {
        started = false;
        removeAllViews();
        setVisibility(GONE);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Adds one line; while the barrage is stopped the text is dropped.
     */
    public void addBarrage(CharSequence text) {
        if (!started) {
            return;
        }
        BarrageViewBinding line = BarrageViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        line.tvBarrageContent.setText(text);
        View root = line.getRoot();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = nextRow * (int) (28 * getResources().getDisplayMetrics().density);
        nextRow = (nextRow + 1) % ROWS;
        addView(root, params);
        postDelayed(() -> removeView(root), SHOW_MILLIS);
    }
}
