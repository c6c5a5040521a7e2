/*
 * Wraps an Rx stream so a progress dialog with the given text appears and is closed again when the
 * stream emits, ends or is unsubscribed. The dialog is shown as soon as the transformer is built,
 * not when the stream is subscribed, and the lambdas reach the activity only through a weak
 * reference.
 */
package com.zalvator.jsnlpt.util;

import androidx.fragment.app.FragmentActivity;

import rx.Observable;

import java.lang.ref.WeakReference;

/**
 * 加载状态转换器
 * <p>
 * 提供统一的加载状态管理功能
 */
class LoadingTransformer {

    /**
     * 显示加载对话框
     *
     * @param activity FragmentActivity
     * @param text     加载文字
     * @param <T>      泛型
     * @return 转换器
     */
    private static <T> Observable.Transformer<T, T> showLoading(FragmentActivity activity, String text) {
        WeakReference<FragmentActivity> reference = new WeakReference<>(activity);
        ProgressDialogUtils.showProgressDialog(reference.get(), text);
        // The same dismiss check runs on the first item, on completion or error, and on
        // unsubscribe, so whichever comes first closes the dialog. Later triggers call dismiss
        // again, and the call is skipped once the activity is collected or finishing.
        return observable -> observable
                .doOnNext((rx.functions.Action1<T>) t -> {
                    FragmentActivity fragmentActivity = reference.get();
                    if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                        ProgressDialogUtils.dismissProgressDialog();
                    }
                })
                .doOnTerminate(() -> {
                    FragmentActivity fragmentActivity = reference.get();
                    if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                        ProgressDialogUtils.dismissProgressDialog();
                    }
                })
                .doOnUnsubscribe(() -> {
                    FragmentActivity fragmentActivity = reference.get();
                    if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                        ProgressDialogUtils.dismissProgressDialog();
                    }
                });
    }

    /**
     * 显示默认加载对话框
     *
     * @param activity FragmentActivity
     * @param <T>      泛型
     * @return 转换器
     */
    static <T> Observable.Transformer<T, T> withLoading(FragmentActivity activity) {
        return showLoading(activity, "加载中");
    }
}
