/*
 * Base fragment that creates one view binding, keeps its root for the fragment's lifetime, and
 * calls subclass hooks at fixed points. initData runs in onCreate, before any view exists.
 * initView, initPresenter and initListener run in onViewCreated, each time a view is handed out.
 * The binding is published under three field names and the host activity under two. setupLoadSir
 * stores the LoadService that the show methods use, and without it they do nothing.
 */
package com.zalvator.baselibrary.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T binding;

    // The same binding and activity under the names some fragments use.
    protected T mViewBinding, mBinding;
    protected Activity mActivity;

    protected View rootView;
    protected Activity activity;
    protected LoadService loadService;

    public BaseFragment() {
        getClass().getSimpleName();
    }

    protected void setupLoadSir(Object o, Callback.OnReloadListener listener, Callback... callbacks) {
        LoadSir.Builder builder = new LoadSir.Builder();
        for (Callback callback : callbacks) {
            builder.addCallback(callback);
        }
        loadService = builder
                .build()
                .register(o, listener);
    }

    protected void showSuccessDelayed() {
        if (loadService != null) {
            // Posting with zero delay defers showSuccess until the current message on this thread
            // has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadService.showSuccess();
                }
            }, 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; both fields refer to the same
        // object.
        activity = mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated only once. When the view is created again, the same root is
        // returned after removing it from its old parent, since a view may have only one parent.
        if (rootView == null) {
            binding = mViewBinding = mBinding = createBinding(inflater, container);
            rootView = binding.getRoot();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run on every view creation, which with a reused root means the presenter and
        // listeners are set up again on the same views.
        this.initView();
        this.initPresenter();
        this.initListener();
    }

    /**
     * 创建ViewBinding
     */
    protected abstract T createBinding(LayoutInflater inflater, ViewGroup viewGroup);

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化监听器
     */
    protected void initListener() {
    }

    /**
     * 初始化Presenter
     */
    @NonNull
    protected void initPresenter() {

    }

    protected void showCallbackType(Class<? extends Callback> callbackType) {
        if (loadService != null) {
            loadService.showCallback(callbackType);
        }
    }

    protected void showCallbackWithMessage(Class<? extends Callback> callbackType, String message) {
        if (loadService != null) {
            // An empty or null message keeps the page's current text; a message requires a
            // TextView with id content in the callback's layout.
            if (!TextUtils.isEmpty(message)) {
                loadService.setCallBack(callbackType, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        TextView content = view.findViewById(R.id.content);
                        content.setText(message);
                    }
                });
            }
            loadService.showCallback(callbackType);
        }
    }

}
