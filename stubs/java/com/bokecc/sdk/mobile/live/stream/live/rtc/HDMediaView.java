package com.bokecc.sdk.mobile.live.stream.live.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the vendor live SDK's video surface container (not served): a FrameLayout that
 * holds a player's or a camera's view.
 */
public class HDMediaView extends FrameLayout {
    public HDMediaView(Context context) {
        super(context);
    }

    public HDMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
