/*
 * Shared stateless function for extractData's first flatMap; its cast throws if the argument is
 * not an Observable.
 */
package com.zalvator.network.base;

import rx.Observable;
import rx.functions.Func1;

/**
 * Passes the wrapped observable through unchanged.
 */
public final class ResponseUnwrapFunc implements Func1 {
	public static final ResponseUnwrapFunc instance = new ResponseUnwrapFunc();

	private ResponseUnwrapFunc() {

	}

	@Override
	public final Object call(Object o) {
		Observable observable = (Observable) o;
		return observable;
	}
}
