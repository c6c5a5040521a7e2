/*
 * LoadSir page built from the callback_success layout, keeping the library's default reload
 * handling.
 */
package com.zalvator.jsnlpt.callback;

import com.zalvator.jsnlpt.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 自定义成功页面
 *
 */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.callback_success;
    }

}
