// Stands in for com.kingja.loadsir.callback.Callback (LoadSir, not served): one state page that
// a LoadService can show in place of its target view (loading, empty, error, no network ...).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    private View rootView;

    /**
     * The layout of this state page.
     */
    protected abstract int onCreateView();

    /**
     * Called when the page is tapped; returning true keeps the tap from the reload listener.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Called each time the page is shown.
     */
    public void onAttach(Context context, View view) {
    }

    /**
     * Called when another page replaces this one.
     */
    public void onDetach() {
    }

    /**
     * Inflates the page once and wires taps to the reload listener.
     */
    public View getRootView(Context context, ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(v.getContext(), rootView) && listener != null) {
                        listener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
