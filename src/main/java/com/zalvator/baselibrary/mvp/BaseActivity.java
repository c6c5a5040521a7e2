/*
 * Base activity that builds a view binding and runs subclass setup hooks in a fixed order, with
 * optional LoadSir state pages. onCreate creates the binding through createBinding and calls
 * preInit. It then sets the binding's root as content and calls initView, initData, initPresenter
 * and initEvent in turn. setupLoadSir stores the LoadService that the show methods use, and until
 * it is called they do nothing.
 */
package com.zalvator.baselibrary.mvp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected T binding;

    protected LoadService loadService;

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
            // A zero delay still posts to the current thread's message queue, so the success page
            // appears only after the current message, such as the rest of onCreate, finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadService.showSuccess();
                }
            }, 0);


        }
    }

    protected void preInit() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // preInit already sees the binding but runs before its root is set as content.
        preInit();
        setContentView(binding.getRoot());
        initView();
        initData(savedInstanceState);
        initPresenter();
        initEvent();
    }

    protected abstract T createBinding();

    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {
    }

    protected void initEvent() {
    }

    protected void initPresenter() {
    }


    protected void showCallbackType(Class<? extends Callback> callbackType) {
        if (loadService != null) {
            loadService.showCallback(callbackType);
        }
    }

    protected void showCallbackWithMessage(Class<? extends Callback> callbackType, String message) {
        if (loadService != null) {
            // A null or empty message leaves the page's text as it was; otherwise the callback's
            // layout must hold a TextView with id content.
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
