/*
 * LoadSir retry page from callback_retry; returning true from onReloadEvent keeps a tap on it from
 * reaching the reload listener.
 */
package com.zalvator.jsnlpt.callback;

import android.content.Context;
import android.view.View;

import com.zalvator.jsnlpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 异常重试
 *
 */
public class RetryCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.callback_retry;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
