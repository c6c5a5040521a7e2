package com.zalvator.network.converter;

import com.google.gson.Gson;
import com.zalvator.network.BaseResponse;
import com.zalvator.network.exception.ApiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON both ways through Gson. A reply envelope whose code is not the success code becomes
 * ApiException.TokenExpiredException (code 000001) or ApiException.ServerException with the server's
 * code and message.
 */
public final class CustomConverterFactory extends Converter.Factory {

    /** The code the server sends when the login token has expired. */
    public static final String TOKEN_EXPIRED = "000001";

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    public static CustomConverterFactory create() {
        return new CustomConverterFactory();
    }

    private CustomConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        return body -> {
            try {
                // A reply that is not JSON comes out as JsonSyntaxException (ErrorSubscriber: 1001).
                Object value = gson.fromJson(body.charStream(), type);
                if (value instanceof BaseResponse) {
                    BaseResponse<?> response = (BaseResponse<?>) value;
                    if (TOKEN_EXPIRED.equals(response.getCode())) {
                        throw new ApiException.TokenExpiredException();
                    }
                    if (!response.isSuccess()) {
                        throw new ApiException.ServerException(response.getCode(), response.getMessage());
                    }
                }
                return value;
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
