/*
 * Turns a raw HTTP body into a typed DataHttpResponse, and throws unless the numeric code is 0.
 * The body is read once as text and first parsed into DataHttpResponseBase to check the code. It
 * is then parsed again into the requested type, and a null data field is replaced with an empty
 * Object before the result is returned.
 */
package com.velnerex.zesthome.manager.http.httpresp.data;

import com.google.gson.Gson;
import com.velnerex.zesthome.core.error.ApiErrorException;
import com.velnerex.zesthome.core.error.WrappedException;
import com.velnerex.zesthome.core.util.ViewUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @description 判断返回码，空数据处理
 *
 */
public class DataGsonResponseConverter<T extends DataHttpResponse> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    public DataGsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() consumes the body, so the text is kept in res and both parses read from
            // this copy.
            String res = value.string();
            if (ViewUtils.isEmptyOrNull(res)) {
                throw new WrappedException("-1", "未知错误");
            }
            // The code check uses a fresh default Gson rather than the injected one, so adapters
            // registered on the injected instance do not affect it.
            DataHttpResponseBase responseBase = new Gson().fromJson(res, DataHttpResponseBase.class);

            // Code 10002 becomes ApiErrorException and any other nonzero code becomes
            // WrappedException carrying the code as text; for example, code 500 yields
            // WrappedException("500", msg).
            switch (responseBase.getCode()) {
                case 0:
                    break;
                case 10002:
                    throw new ApiErrorException(responseBase.getMsg());
                default:
                    throw new WrappedException(responseBase.getCode() + "", responseBase.getMsg());
            }

            T entry = gson.fromJson(res, type);
            // 处理返回数据为null的情况，避免空指针异常
            if (ViewUtils.isNull(entry.getData())) {
                entry.setData(new Object());
            }
            return entry;
        } finally {
            // Runs on both the return path and every thrown error, so the body is always closed.
            value.close();
        }
    }

}
