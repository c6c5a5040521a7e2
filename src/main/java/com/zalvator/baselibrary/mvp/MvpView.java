package com.zalvator.baselibrary.mvp;

/**
 * Marker for the views a BasePresenter drives.
 */
public interface MvpView {
}
