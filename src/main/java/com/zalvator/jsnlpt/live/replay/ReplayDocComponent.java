/*
 * Wraps one DocView that fills this layout. It is created in the constructor and handed out
 * through getmDocView so the replay SDK can draw into it.
 */
package com.zalvator.jsnlpt.live.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.widget.DocView;

/**
 * The replay room's document board; the replay SDK draws the record's document into its
 * DocView.
 */
public class ReplayDocComponent extends RelativeLayout {

    private final DocView mDocView;

    public ReplayDocComponent(Context context) {
        this(context, null);
    }

    public ReplayDocComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDocView = new DocView(context);
        addView(mDocView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public DocView getmDocView() {
        return mDocView;
    }

    public void setDocScrollable(boolean scrollable) {
        // Passes straight to the DocView, and the layout keeps no scroll state of its own.
        mDocView.setScrollable(scrollable);
    }
}
