/*
 * A TextSwitcher whose two child views come from the factory set in the constructor; each child is
 * one white line that ends in an ellipsis when it is too long.
 */
package com.zalvator.jsnlpt.live.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * One line of text that slides to the next one it is given.
 */
public class AutoScrollTextView extends TextSwitcher {

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory has to be in place before any setText, since the switcher builds its
        // children from it.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.WHITE);
            return textView;
        });
    }
}
