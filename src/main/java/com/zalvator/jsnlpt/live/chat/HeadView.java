/*
 * Plain AppCompatImageView subclass that adds no behavior; its two constructors let it be created
 * in code or inflated from XML with attributes.
 */
package com.zalvator.jsnlpt.live.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The avatar beside a chat message.
 */
public class HeadView extends AppCompatImageView {

    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
