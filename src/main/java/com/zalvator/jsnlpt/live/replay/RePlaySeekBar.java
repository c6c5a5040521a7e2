/*
 * A seek bar that ignores all touch input until setCanSeek(true), while its progress can still be
 * set from code. When seeking is enabled, lifting a finger also calls performClick for
 * accessibility before normal seek handling runs.
 */
package com.zalvator.jsnlpt.live.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class RePlaySeekBar extends AppCompatSeekBar {

    private boolean canSeek = false;

    public RePlaySeekBar(Context context) {
        super(context);
    }

    public RePlaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RePlaySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getCanSeek() {
        return canSeek;
    }

    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canSeek) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return super.onTouchEvent(event);
        } else {
            // Returning false leaves the event unconsumed, so the bar neither moves nor receives
            // the rest of the gesture.
            return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
