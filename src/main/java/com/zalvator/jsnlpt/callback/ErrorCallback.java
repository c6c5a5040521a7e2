/*
 * LoadSir error page from callback_error; onReloadEvent returns true, so a tap is consumed here
 * and the reload listener is not called.
 */
package com.zalvator.jsnlpt.callback;

import android.content.Context;
import android.view.View;

import com.zalvator.jsnlpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载失败页面
 *
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.callback_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
