package com.zalvator.jsnlpt.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * RxJava 统一转换器工具类
 * 
 * 职责：
 * - 统一处理线程调度（subscribeOn + observeOn）
 * - 统一处理加载状态（显示/隐藏加载对话框）
 */
public class RxTransformers {

    /**
     * 为 Activity 创建转换器
     * 
     * @param activity FragmentActivity
     * @param showLoading 是否显示加载对话框
     * @param <T> 泛型
     * @return 转换器
     */
    public static <T> rx.Observable.Transformer<T, T> bindActivity(FragmentActivity activity, boolean showLoading) {
        // A null activity gets the scheduling-only transformer, so showLoading is ignored and no
        // dialog appears.
        if (activity != null) {
            return observable -> {
                rx.Observable<T> bObservable = observable
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                // The loading step is appended after the two scheduler calls, and its dialog is
                // shown when this lambda runs.
                if (showLoading) {
                    return bObservable.compose(LoadingTransformer.withLoading(activity));
                }
                return bObservable;
            };
        }
        return defaultTransformer();
    }

    /**
     * 为 Fragment 创建转换器
     * 
     * @param fragment Fragment
     * @param showLoading 是否显示加载对话框
     * @param <T> 泛型
     * @return 转换器
     */
    public static <T> rx.Observable.Transformer<T, T> bindFragment(Fragment fragment, boolean showLoading) {
        // Both the fragment and its activity must be present at bind time; otherwise only
        // scheduling is applied, with no dialog.
        if ((fragment != null)
                && (fragment.getActivity() != null)) {
            return observable -> {
                rx.Observable<T> bObservable = observable
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                if (showLoading) {
                    // getActivity() is read again here, when the transformer is applied, not at
                    // bind time.
                    return bObservable.compose(LoadingTransformer.withLoading(fragment.getActivity()));
                }
                return bObservable;
            };
        }
        return defaultTransformer();
    }

    /**
     * 按对象类型创建转换器（自动识别类型）
     * 
     * @param target 目标对象（FragmentActivity 或 Fragment）
     * @param showLoading 是否显示加载对话框
     * @param <T> 返回类型
     * @param <U> 目标类型
     * @return 转换器
     */
    public static <T, U> rx.Observable.Transformer<T, T> bindObject(U target, boolean showLoading) {
        // Null, or any type other than FragmentActivity or Fragment, silently falls back to
        // scheduling only.
        if (target == null) {
            return defaultTransformer();
        }
        
        if (target instanceof FragmentActivity) {
            return bindActivity((FragmentActivity) target, showLoading);
        } else if (target instanceof Fragment) {
            return bindFragment((Fragment) target, showLoading);
        } else {
            return defaultTransformer();
        }
    }

    /**
     * 按对象类型创建转换器（不显示加载对话框）
     * 
     * @param target 目标对象
     * @param <T> 返回类型
     * @param <U> 目标类型
     * @return 转换器
     */
    public static <T, U> rx.Observable.Transformer<T, T> bindObjectNoLoading(U target) {
        return bindObject(target, false);
    }

    /**
     * 默认转换器（仅线程调度，不管理加载状态）
     * 
     * @param <T> 泛型
     * @return 转换器
     */
    public static <T> rx.Observable.Transformer<T, T> defaultTransformer() {
        // The same scheduling chain as the bound variants, with no loading hooks.
        return observable -> observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
