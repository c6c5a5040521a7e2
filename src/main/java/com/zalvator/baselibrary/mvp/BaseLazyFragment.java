/*
 * Defers subclass loading to lazyLoad, which runs in the first onResume only; the flag is cleared
 * afterwards and never reset, so later resumes skip it.
 */
package com.zalvator.baselibrary.mvp;

import androidx.viewbinding.ViewBinding;

/**
 * 实现fragment的懒加载要求的基类，当fragment选中时候再去加载数据
 */

public abstract class BaseLazyFragment<T extends ViewBinding> extends BaseFragment<T> {

    // 是否第一次加载
    private boolean isFirstLoad = true;

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        // 第一次加载数据
        if (isFirstLoad) {
            // 执行数据加载操作
            lazyLoad();
            isFirstLoad = false;
        }
    }
}
