/*
 * Tests the three envelope transformers of ResponseTransformers. Data envelopes carry an int code
 * and a data payload, resp envelopes a string msgCode and a resp payload, and status envelopes a
 * string status and a msg. On success each transformer yields the payload; on failure, observed
 * through map and RecordingCallback.run, the flow ends in onFail with a code and message.
 */
package com.velnerex.zesthome.manager.http;

import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

import static com.velnerex.zesthome.manager.http.RecordingCallback.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResponseTransformersTest {

    private static DataHttpResponse<String> data(int code) {
        DataHttpResponse<String> r = new DataHttpResponse<>();
        r.setCode(code);
        r.setMsg("库存不足");
        r.setData("d");
        return r;
    }

    private static RespHttpResponse<String> resp(String code) {
        RespHttpResponse<String> r = new RespHttpResponse<>();
        r.setMsgCode(code);
        r.setMsg("已存在");
        r.setResp("r");
        return r;
    }

    private static StatusHttpResponse<String> status(String status) {
        StatusHttpResponse<String> r = new StatusHttpResponse<>();
        r.setStatus(status);
        r.setMsg("s");
        return r;
    }

    @Test
    public void successHandsOnThePayload() {
        // For a data envelope, code 0 means success.
        assertEquals("d", new ResponseTransformers.DataTransformer<String>().apply(data(0)));
        // For a resp envelope, msgCode "1" means success.
        assertEquals("r", new ResponseTransformers.RespTransformer<String>().apply(resp("1")));
        // A status envelope hands on its msg, and both "1" and "true" count as success.
        assertEquals("s", new ResponseTransformers.StatusTransformer<String>().apply(status("1")));
        assertEquals("s", new ResponseTransformers.StatusTransformer<String>().apply(status("true")));
    }

    @Test
    public void aFailureStatusReachesTheCallbackAsAFailWithItsCode() {
        assertEquals(asList("fail 30 库存不足", "finish"),
                run(Observable.just(data(30)).map(new ResponseTransformers.DataTransformer<>())));
        assertEquals(asList("fail ur.x 已存在", "finish"),
                run(Observable.just(resp("ur.x")).map(new ResponseTransformers.RespTransformer<>())));
        assertEquals(asList("fail 500 请求失败", "finish"),
                run(Observable.just(status("0")).map(new ResponseTransformers.StatusTransformer<>())));
    }
}
