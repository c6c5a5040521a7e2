/*
 * Plain AppCompatTextView subclass that adds no behavior; its two constructors let it be created
 * in code or inflated from XML with attributes.
 */
package com.zalvator.jsnlpt.live.barrage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of one barrage line.
 */
public class BarrageView extends AppCompatTextView {

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
