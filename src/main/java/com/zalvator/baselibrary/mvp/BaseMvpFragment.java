/*
 * Fragment that owns a presenter. Each call of initPresenter, made on every view creation,
 * detaches any earlier presenter, attaches a fresh one from createPresenter and then calls
 * initViews; onDestroy detaches the last one.
 */
package com.zalvator.baselibrary.mvp;

import androidx.viewbinding.ViewBinding;

public abstract class BaseMvpFragment<T extends ViewBinding, P extends BasePresenter> extends BaseFragment<T> implements MvpView {
    private P presenter;

    private void attachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initPresenter() {
        attachPresenter();
        initViews();
    }

    protected abstract P createPresenter();

    protected abstract void initViews();

    public P getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
