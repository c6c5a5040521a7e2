/*
 * Called with the index, in the keyword array, of the clicked span.
 */
package com.zalvator.jsnlpt.util;

public interface OnSpanClickListener {
    void onSpanClick(int additional);
}
