/*
 * Dialog whose content is filled by a pluggable listener: ADialogs calls convert with a
 * DialogHelper, and this class passes that call on to the listener set through setConvertListener.
 * The listener is kept in the saved state so that a recreated dialog can still fill its view.
 */
package com.zalvator.baselibrary.dialog;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class Dialogs extends ADialogs {
    private ADialogsConvertListener convertListener;

    public static Dialogs newInstance() {
        Dialogs dialogMessage = new Dialogs();
        return dialogMessage;
    }

    @Override
    public void convert(DialogHelper dialogHelper, ADialogs dialog) {
        // Without a listener the view stays as the layout defines it.
        if (convertListener != null) {
            convertListener.convertView(dialogHelper, dialog);
        }
    }


    public Dialogs setLayoutRes(@LayoutRes int layoutId) {
        layoutRes = layoutId;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the listener that onSaveInstanceState wrote; both must use the same key.
            convertListener = savedInstanceState.getParcelable("mListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        convertListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mListener", convertListener);
    }


    public Dialogs setConvertListener(ADialogsConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
