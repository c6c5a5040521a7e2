// Stands in for com.kingja.loadsir.core.LoadService (LoadSir, not served): a frame that takes the
// target view's place in its parent and shows either the target or one of the state pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

/**
 * Unlike the library, a call from a thread other than the main one is not posted to the main
 * thread here, so callers must already be on it.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private Callback current;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        detachCurrent();
        removePages();
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> type) {
        Callback callback = find(type);
        // A page that was not added is skipped silently here, where LoadSir throws an
        // IllegalArgumentException.
        if (callback == null) {
            return;
        }
        View page = callback.getRootView(loadLayout.getContext(), loadLayout, listener);
        detachCurrent();
        removePages();
        loadLayout.addView(page);
        target.setVisibility(View.INVISIBLE);
        current = callback;
        callback.onAttach(loadLayout.getContext(), page);
    }

    public LoadService setCallBack(Class<? extends Callback> type, Transport transport) {
        Callback callback = find(type);
        if (callback != null) {
            transport.order(loadLayout.getContext(), callback.getRootView(loadLayout.getContext(), loadLayout, listener));
        }
        return this;
    }

    private Callback find(Class<? extends Callback> type) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == type) {
                return callback;
            }
        }
        // Only the pages given to LoadSir.Builder can be shown.
        return null;
    }

    private void removePages() {
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            if (loadLayout.getChildAt(i) != target) {
                loadLayout.removeViewAt(i);
            }
        }
    }

    private void detachCurrent() {
        if (current != null) {
            current.onDetach();
            current = null;
        }
    }
}
