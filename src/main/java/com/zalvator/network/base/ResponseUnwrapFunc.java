package com.zalvator.network.base;

import i.b;
import i.l.n;

/**
 * Passes the wrapped observable through unchanged.
 */
public final class ResponseUnwrapFunc implements n {
	/**
	 * Stateless, so one shared instance serves every call.
	 */
	public static final ResponseUnwrapFunc instance = new ResponseUnwrapFunc();

	private ResponseUnwrapFunc() {

	}

	@Override
	public final Object call(Object o) {
		b observable = (b) o;
		return observable;
	}
}
