/*
 * A Retrofit converter factory whose request encoding is fixed and whose response decoding is left
 * to subclasses. Retrofit asks it for one converter per body type. Requests get a
 * GsonRequestBodyConverter wrapped around Gson's adapter for that type, and responses go to
 * buildGsonResponseConverter with the same Gson. Because requestBodyConverter never returns null,
 * factories added after this one are never asked about request bodies.
 */
package com.velnerex.zesthome.core.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器基类：请求体统一经 GsonRequestBodyConverter 编码，响应体交给子类的转换器解析。
 */
public abstract class BaseGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    protected BaseGsonConverterFactory(Gson gson) {
        // Fails when the factory is built rather than on the first request.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return buildGsonResponseConverter(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    public abstract Converter<ResponseBody, ?> buildGsonResponseConverter(Gson gson, Type type);
}
