/*
 * Turns a raw HTTP body into a typed StatusHttpResponse, and accepts it only when
 * StatusHttpResponseBase.isStatus is true. The body text is parsed first for the status flag, and
 * on failure it is parsed again just to build an error message. On success it is parsed into the
 * requested type, and a null msg is replaced with an empty Object.
 */
package com.velnerex.zesthome.manager.http.httpresp.status;

import com.google.gson.Gson;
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
public class StatusGsonResponseConverter<T extends StatusHttpResponse> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    public StatusGsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String res = value.string();
            if (ViewUtils.isEmptyOrNull(res)) {
                throw new WrappedException("-1", "未知错误");
            }
            // The status check uses a fresh default Gson rather than the injected one, so adapters
            // registered on the injected instance do not affect it.
            StatusHttpResponseBase responseBase = new Gson().fromJson(res, StatusHttpResponseBase.class);

            // Both failure messages use code "5000"; msg is used as the text when it parses and is
            // non-null. Otherwise the raw body gets the prefix, so {"status":"0"} yields
            // "请求失败：{\"status\":\"0\"}".
            if (!responseBase.isStatus()) {
                try {
                    StatusHttpResponse resp = new Gson().fromJson(res, StatusHttpResponse.class);
                    throw new WrappedException("5000", resp.getMsg().toString());
                } catch (com.google.gson.JsonParseException | NullPointerException e) {
                    throw new WrappedException("5000", "请求失败：" + res);
                }
            }

            // Reached only when the status is accepted; this parse uses the injected Gson and the
            // requested subtype.
            T entry = gson.fromJson(res, type);

            // 处理返回数据为null的情况，避免空指针异常
            if (ViewUtils.isNull(entry.getMsg())) {
                entry.setMsg(new Object());
            }
            return entry;
        } finally {
            // Runs on both the return path and every thrown error, so the body is always closed.
            value.close();
        }
    }

}
