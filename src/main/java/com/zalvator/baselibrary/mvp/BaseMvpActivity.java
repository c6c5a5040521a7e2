/*
 * Activity that owns a presenter created in initPresenter and detached in onDestroy.
 */
package com.zalvator.baselibrary.mvp;

import androidx.viewbinding.ViewBinding;

public abstract class BaseMvpActivity<T extends ViewBinding, P extends BasePresenter> extends BaseActivity<T> implements MvpView {
    private P presenter;

    private void attachPresenter() {
        // This runs after initView and initData in BaseActivity.onCreate, so getPresenter is still
        // null inside those hooks.
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initPresenter() {
        attachPresenter();
        super.initPresenter();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public P getPresenter() {
        return this.presenter;
    }
}
