/*
 * Wraps the SDK's DocView so it fills this layout, and registers it with the shared live handler
 * as soon as the component is built.
 */
package com.zalvator.jsnlpt.live.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.zalvator.jsnlpt.live.listener.DWLiveCoreHandler;

/**
 * The live room's document board.
 */
public class LiveDocComponent extends RelativeLayout {

    private final DocView docView;

    public LiveDocComponent(Context context) {
        this(context, null);
    }

    public LiveDocComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        docView = new DocView(context);
        addView(docView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The handler keeps only the latest DocView, so a second component replaces the first
        // one's registration; hasPdfView reports true from here on.
        DWLiveCoreHandler.getInstance().setDocView(docView);
    }

    public void setDocScrollable(boolean scrollable) {
        docView.setScrollable(scrollable);
    }
}
