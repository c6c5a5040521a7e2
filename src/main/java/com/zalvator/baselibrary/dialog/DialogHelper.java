/*
 * Wraps a dialog's content view and caches each view found by id in a SparseArray, so repeated
 * getView calls for the same id do not search the tree again.
 */
package com.zalvator.baselibrary.dialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds and keeps the views of a dialog's content.
 */
public class DialogHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View contentView;

    public DialogHelper(View contentView) {
        this.contentView = contentView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not found caches null, and because get then returns null again, that
            // id is searched on every later call.
            view = contentView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong type fails with a ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }

    public <T extends View> T findViewById(int viewId) {
        return getView(viewId);
    }
}
