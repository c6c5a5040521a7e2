/*
 * Holds a view, a proxy to it, a model and a subscription holder. attachView sets all of these,
 * and detachView drops the view and unsubscribes what was added since.
 */
package com.zalvator.baselibrary.mvp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends MvpView, M extends BaseModel> {

    protected CompositeSubscription subscription;

    // The same holder as subscription, under the names the presenters use.
    protected CompositeSubscription compositeSubscription, subscriptions;

    private V view;

    private V viewProxy;

    private M model;

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    /**
     * 返回一个view的代理
     */
    public V getViewProxy() {
        return viewProxy;
    }

    public void attachView(V mvpView) {
        this.view = mvpView;
        // All three names share one new CompositeSubscription per attach.
        subscription = compositeSubscription = subscriptions = new CompositeSubscription();

        // The proxy forwards each call to the current view and returns null once detachView has
        // cleared it.
        viewProxy = (V) Proxy.newProxyInstance(mvpView.getClass().getClassLoader(), mvpView.getClass().getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (view == null) {
                    return null;
                }
                return method.invoke(view, args);
            }
        });
        //通过反射手动创建Model类并赋值
        Type genType = getClass().getGenericSuperclass();
        // The model type is the second type argument of the subclass's superclass; for example, a
        // class extending BasePresenter<LoginView, LoginModel> gets a new LoginModel. It needs a
        // no-argument constructor, or the error is printed and the model is left unset.
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        try {
            //保存Model泛型，赋值给本类
            Class modelClass = (Class) params[1];
            model = (M) modelClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detachView() {
        this.view = null;
        unsubscribe();
    }
}
