/*
 * An abstract RelativeLayout base in which every constructor leads to the three-argument one. That
 * constructor stores the context and then calls the subclass's initView. It also offers helpers
 * that show a toast and run code on the main thread. Both helpers check the calling thread and
 * post to the view's queue when called from another thread.
 */
package com.zalvator.jsnlpt.live;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import lib.toast.core.ToastUtil;

public abstract class BaseRelativeLayout extends RelativeLayout {
    /**
     * This is assigned before initView runs, so subclasses can already use it inside initView.
     */
    protected Context context;

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView runs inside the superclass constructor, before the subclass's own field
        // initializers and constructor body. Subclass fields are therefore still at their defaults
        // when it is called.
        initView();
    }

    public abstract void initView();


    private void showToast(String msg) {
        // Null or empty messages are dropped silently, with no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.show(msg);

    }

    protected boolean isMainThread() {
        // A thread without a Looper returns null here, so it counts as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void showToastSafe(final String msg) {
        if (!isMainThread()) {
            // Off the main thread, the toast is queued through the view's post and shown later on
            // the UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        } else {
            showToast(msg);
        }
    }


    public void runOnUiThread(Runnable runnable) {
        if (!isMainThread()) {
            post(runnable);
        } else {
            // On the main thread, the runnable executes synchronously before this method returns.
            runnable.run();
        }
    }

}
