/*
 * Turns a raw HTTP body into a typed RespHttpResponse, and throws unless the string msgCode is
 * "1". The body is read once as text and first parsed into RespHttpResponseBase to check the code.
 * It is then parsed again into the requested type, and a null resp field is replaced with an empty
 * Object before the result is returned.
 */
package com.velnerex.zesthome.manager.http.httpresp.resp;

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
public class RespGsonResponseConverter<T extends RespHttpResponse> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    public RespGsonResponseConverter(Gson gson, Type type) {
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
            RespHttpResponseBase responseBase = new Gson().fromJson(res, RespHttpResponseBase.class);

            // "1010" becomes ApiErrorException and any other code becomes WrappedException with
            // that code, for example "2001" yields WrappedException("2001", msg); a missing
            // msgCode makes the String switch throw NullPointerException.
            switch (responseBase.getMsgCode()) {
                case "1":
                    break;
                case "1010":
                    throw new ApiErrorException(responseBase.getMsg());
                default:
                    throw new WrappedException(responseBase.getMsgCode(), responseBase.getMsg());
            }

            T entry = gson.fromJson(res, type);
            // 处理返回数据为null的情况，避免空指针异常
            if (ViewUtils.isNull(entry.getResp())) {
                entry.setResp(new Object());
            }
            return entry;
        } finally {
            // Runs on both the return path and every thrown error, so the body is always closed.
            value.close();
        }
    }

}
