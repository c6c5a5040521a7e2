/*
 * Shared base for the Retrofit clients. Static init stores the app's configuration, and each
 * subclass instance fixes its base URL and Gson flag when constructed. createRetrofit lazily
 * builds one OkHttp client per instance and caches Retrofit objects by base URL plus service name.
 * That OkHttp client has the subclass interceptor, a disk cache shared across clients, header and
 * cache interceptors, and a token interceptor for non-Gson clients. extractData flattens a
 * response observable into its data payloads. init must run before any client is constructed and
 * before createRetrofit, since both read the configuration.
 */
package com.zalvator.network.base;

import android.util.Log;

import com.zalvator.network.BaseResponse;
import com.zalvator.network.api.NetworkApi;
import com.zalvator.network.converter.CustomConverterFactory;
import com.zalvator.network.converter.ResponseConverterFactory;
import com.zalvator.network.interceptor.HeaderInterceptor;
import com.zalvator.network.interceptor.NetworkCacheInterceptor;
import com.zalvator.network.interceptor.TokenInterceptor;

import rx.Observable;
import rx.functions.Func1;

import java.util.HashMap;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseNetworkClient implements NetworkApi {

    /**
     * Set through init and read by the clients and interceptors; createRetrofit throws while it is
     * still null.
     */
    protected static NetworkConfig config;
	private OkHttpClient okHttpClient;
	private boolean gsonEnabled;
	private String baseUrl;

    /**
     * Static, so all subclasses share it. The key joins base URL and service class name, so one
     * interface used by clients with different hosts gets a separate Retrofit for each.
     */
    private static HashMap<String, Retrofit> retrofitCache = new HashMap<>();

    /**
     * Copied from the configuration by init; before that it is 0, which selects the dev URL.
     */
    private static int environment = 0;

    private static Cache httpCache;

    /**
     * Calls the subclass's overridable URL and usesGson methods during construction, so those must
     * not depend on subclass fields, which are not yet initialized.
     */
    public BaseNetworkClient() {
        // 1: test, 2: staging, 3: production, otherwise dev
        switch (environment) {
            case 3:
                baseUrl = getProdBaseUrl();
                break;
            case 2:
                baseUrl = getStagingBaseUrl();
                break;
            case 1:
                baseUrl = getTestBaseUrl();
                break;
            default:
                baseUrl = getDevBaseUrl();
        }
        // The system property api.base.url, where set, points every client at another server.
        baseUrl = System.getProperty("api.base.url", baseUrl);

        gsonEnabled = usesGson();
    }

	public static void init(NetworkConfig c) {
		config = c;
        // Only clients constructed after this call see the new environment; existing instances
        // keep the base URL they were built with.
        environment = config.getEnvironment();
	}

	private OkHttpClient getOkHttpClient() {
		if (okHttpClient == null) {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			// Application interceptors run in the order added: the subclass interceptor first,
			// then token and header. The network cache interceptor runs only on requests that
			// actually reach the network.
			if (createInterceptor() != null) {
				builder.addInterceptor(createInterceptor());
			}
			// Disk cache of 100 MiB (104,857,600 bytes) in the app cache directory, shared by every client.
			builder.cache(getHttpCache());

			if (!gsonEnabled) builder.addInterceptor(new TokenInterceptor(config));
			builder.addInterceptor(new HeaderInterceptor());
			builder.addNetworkInterceptor(new NetworkCacheInterceptor(config));

			okHttpClient = builder.build();
		}

		return okHttpClient;
	}

	/**
	 * synchronized so that clients built on different threads share a single Cache on the
	 * directory.
	 */
	private static synchronized Cache getHttpCache() {
		if (httpCache == null) {
			httpCache = new Cache(config.getContext().getCacheDir(), 100 * 1024 * 1024L);
		}
		return httpCache;
	}

	protected abstract Interceptor createInterceptor();

	protected Retrofit createRetrofit(Class service) {
        if (config == null) {
            throw new NullPointerException("使用前需要先init");
        }

        if (retrofitCache.get(baseUrl + service.getName()) != null) {
            Log.d("NetworkApi", "get retrofit from cache");
            return retrofitCache.get(baseUrl + service.getName());
        }

	    Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl(baseUrl);
		builder.client(getOkHttpClient());

		// Retrofit tries converter factories in the order added, so ResponseConverterFactory gets
		// the first chance at each type before the custom or Gson factory.
		builder.addConverterFactory(new ResponseConverterFactory());
        if (!gsonEnabled)
            builder.addConverterFactory(CustomConverterFactory.create());
        else
            builder.addConverterFactory(GsonConverterFactory.create());

		builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
		Retrofit retrofit = builder.build();
        retrofitCache.put(baseUrl + service.getName(), retrofit);

        Log.d("NetworkApi", "get retrofit from new");

		return retrofit;
	}

	protected abstract boolean usesGson();

	public <T> Observable<T> extractData(Observable<BaseResponse<T>> observable) {
		// Wrapping the observable and flat-mapping it through the pass-through function yields its
		// BaseResponse items. The second flatMap then emits each item's data cast to T, and errors
		// from the source pass through unchanged.
		return Observable.just((Object) observable)
			.flatMap(ResponseUnwrapFunc.instance)
    		.flatMap((Func1<BaseResponse, Observable<? extends T>>) response -> Observable.just((T) response.getData()));
	}

	/**
	 * The names the repositories call extractData by.
	 */
	public <T> Observable<T> request(Observable<BaseResponse<T>> observable) {
		return extractData(observable);
	}

	public <T> Observable<T> execute(Observable<BaseResponse<T>> observable) {
		return extractData(observable);
	}

	public <T> Observable<T> transform(Observable<BaseResponse<T>> observable) {
		return extractData(observable);
	}

	public <T> Observable<T> wrap(Observable<BaseResponse<T>> observable) {
		return extractData(observable);
	}

}
