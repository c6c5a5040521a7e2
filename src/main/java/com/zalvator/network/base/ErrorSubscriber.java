/*
 * Observer that turns any error into an ApiException with a code and a user-facing message before
 * passing it to onFailure, and hands each item to onSuccess. Completion does nothing; subclasses
 * supply onSuccess and onFailure.
 */
package com.zalvator.network.base;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.zalvator.network.exception.ApiException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ErrorSubscriber<T> implements rx.Observer<T> {

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		// The first matching branch wins; for example, SocketTimeoutException is an
		// InterruptedIOException, so a socket timeout gets code 1006.
		if (e instanceof HttpException) { // HTTP错误
			ApiException exception = new ApiException(e, "1003");
			Log.e("Error", "网络错误");
			exception.message = "网络开小差啦，请检查您的网络!";
			onFailure(exception);
		} else if (e instanceof ConnectException || e instanceof UnknownHostException) { // 连接错误
			ApiException exception = new ApiException(e, "1002");
			Log.e("Error", "连接失败");
			exception.message = "网络连接失败，请检查您的网络!";
			onFailure(exception);
		} else if (e instanceof InterruptedIOException) { // 连接超时
			ApiException exception = new ApiException(e, "1006");
			Log.e("Error", "连接超时");
			exception.message = "网络连接超时，请检查您的网络!";
			onFailure(exception);
		} else if (e instanceof JsonParseException || e instanceof JSONException
				|| e instanceof ParseException) { // 解析错误
			ApiException exception = new ApiException(e, "1001");
			Log.e("Error", "解析错误");
			exception.message = "数据加载错误，请稍后重试！";
			onFailure(exception);
		} else if (e instanceof ApiException.ServerException) { // 服务器返回错误
			// Server errors keep the server's own code and message instead of a fixed pair.
			ApiException exception = new ApiException(e, ((ApiException.ServerException) e).code);
			exception.message = ((ApiException.ServerException) e).message;
			onFailure(exception);
		} else if (e instanceof SSLHandshakeException) { // 证书验证失败
			ApiException exception = new ApiException(e, "1005");
			Log.e("Error", "证书验证失败");
			exception.message = "网络开小差啦，请检查您的网络!";
			onFailure(exception);
		} else if (e instanceof ApiException.TokenExpiredException) {
			// Expired-token and unauthorized errors both map to code 000001 with the same re-login
			// message.
			ApiException exception = new ApiException(e, "000001");
			exception.message = "您的登录状态已过期，请重新登录";
			onFailure(exception);
		} else if (e instanceof ApiException.UnauthorizedException) {
			ApiException exception = new ApiException(e, "000001");
			exception.message = "您的登录状态已过期，请重新登录";
			onFailure(exception);
		} else if (e instanceof ApiException.LoginRequiredException) {
			// Login-required errors reach onFailure as null, so every onFailure implementation
			// must accept a null argument.
			onFailure(null);
		} else {
			// Anything unmatched, including unexpected runtime exceptions, becomes code 1000 with
			// a generic busy message.
			ApiException exception = new ApiException(e, "1000");
			Log.e("Error", "未知错误");
			exception.message = "服务器繁忙，请刷新重试！";
			onFailure(exception);
		}
	}

	public abstract void onFailure(ApiException e);

	@Override
	public void onNext(T data) {
		onSuccess(data);
	}

	public abstract void onSuccess(T data);

}
