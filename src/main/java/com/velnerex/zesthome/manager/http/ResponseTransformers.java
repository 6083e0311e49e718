/*
 * Three RxJava map functions, one per server envelope. Each unwraps a successful response to its
 * payload or throws a WrappedException, which travels down the stream to HttpObserver.onError.
 */
package com.velnerex.zesthome.manager.http;

import com.velnerex.zesthome.core.error.WrappedException;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

/**
 * 处理Retrofit返回数据，失败时抛出异常
 */
public interface ResponseTransformers {

    class StatusTransformer<T> implements io.reactivex.functions.Function<StatusHttpResponse<T>, T> {
        @Override
        public T apply(StatusHttpResponse<T> resp) {
            // A failure always carries the fixed code "500". On success the payload is the msg
            // field, not a separate data field.
            if (!resp.isStatus()) {
                throw new WrappedException("500", "请求失败");
            }
            return resp.getMsg();
        }
    }

    class DataTransformer<T> implements io.reactivex.functions.Function<DataHttpResponse<T>, T> {
        @Override
        public T apply(DataHttpResponse<T> resp) {
            // Code 0 means success. Any other code, e.g. 1000, is passed on as text together with
            // the server's msg.
            if (resp.getCode() != 0) {
                throw new WrappedException(resp.getCode() + "", resp.getMsg());
            }
            return resp.getData();
        }
    }

    class RespTransformer<T> implements io.reactivex.functions.Function<RespHttpResponse<T>, T> {
        @Override
        public T apply(RespHttpResponse<T> resp) {
            // Success is msgCode "1"; any other value is thrown along with the server's msg.
            if (!resp.getMsgCode().equals("1")) {
                throw new WrappedException(resp.getMsgCode(), resp.getMsg());
            }
            return resp.getResp();
        }
    }
}
