/*
 * Provides Retrofit with a converter factory that hands response conversion to
 * StatusGsonResponseConverter, built with the Gson and type it receives, while sharing the Gson
 * passed to the constructor with the base factory.
 */
package com.velnerex.zesthome.manager.http.httpresp.status;

import com.google.gson.Gson;
import com.velnerex.zesthome.core.converter.BaseGsonConverterFactory;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 获取Retrofit请求结果的Gson适配器。
 *
 */

public class StatusGsonConverterFactory extends BaseGsonConverterFactory {

    public StatusGsonConverterFactory(Gson gson) {
        super(gson);
    }

    public static StatusGsonConverterFactory create(Gson gson) {
        return new StatusGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> buildGsonResponseConverter(Gson gson, Type type) {
        // Builds a new converter for each call, bound to the given Gson and the requested response
        // type.
        return new StatusGsonResponseConverter<>(gson, type);
    }
}
