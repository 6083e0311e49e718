/*
 * Checks the three response envelopes the HTTP layer decodes, both through Retrofit clients
 * calling the app host's server and directly through each Gson converter. A success envelope
 * yields its payload. A login-required code becomes ApiErrorException, and any other failure
 * becomes WrappedException. In both exceptions the message is the server's code and the cause's
 * message is the server's text. The last test feeds raw bodies to the converters to fix what
 * happens on an empty body and on an envelope with no payload field.
 */
package com.velnerex.zesthome.manager.http.httpresp;

import com.google.gson.Gson;
import com.velnerex.zesthome.core.error.ApiErrorException;
import com.velnerex.zesthome.core.error.WrappedException;
import com.velnerex.zesthome.manager.http.ApiClient;
import com.velnerex.zesthome.manager.http.ShopApi;
import com.velnerex.zesthome.manager.http.httpresp.data.DataGsonResponseConverter;
import com.velnerex.zesthome.manager.http.httpresp.data.DataHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespGsonResponseConverter;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespHttpResponse;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusGsonResponseConverter;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apphost.AppHost;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class EnvelopeConvertersTest {

    @Before
    public void setUp() {
        // Brings up the app host's server before any client is built, since every call in these
        // tests goes to it over HTTP.
        AppHost.server();
    }

    /** The error the call ends with, after checking its kind and code (the exception's message). */
    private static Throwable error(TestObserver<?> call, Class<? extends Throwable> kind, String code) {
        call.assertError(kind);
        Throwable e = call.errors().get(0);
        assertEquals(code, e.getMessage());
        return e;
    }

    @Test
    public void dataEnvelopeCode0PassesLoginMissingIsApiErrorOthersAreWrapped() {
        // The data envelope treats code 0 as success, and the list of regions proves the payload
        // is passed through.
        ShopApi api = ApiClient.getDataClient().create(ShopApi.class);
        DataHttpResponse<Object> ok = api.regions().blockingFirst();
        assertTrue(((List<?>) ok.getData()).size() > 0);
        // Code 1000 is the login-required case, so it surfaces as ApiErrorException rather than
        // WrappedException.
        Throwable login = error(api.myAddresses().test(), ApiErrorException.class, "1000");
        assertEquals("请先登录", login.getCause().getMessage());
        // Any other non-zero code, here 404 for an unknown product, is wrapped with the code as
        // message and the server text as cause.
        Throwable missing = error(api.product("nope").test(), WrappedException.class, "404");
        assertEquals("商品不存在", missing.getCause().getMessage());
    }

    @Test
    public void respEnvelopeCode1PassesLoginMissingIsApiErrorOthersAreWrapped() {
        // The resp envelope keys on a string msgCode, where "1" means success, and its payload is
        // read through getResp.
        ShopApi api = ApiClient.getRespClient().create(ShopApi.class);
        assertEquals("可以注册", api.checkUsername("19900000000").blockingFirst().getResp());
        error(api.logout().test(), ApiErrorException.class, "1000");
        // Failure codes in this envelope need not be numeric: the server's code string becomes the
        // exception message unchanged.
        Throwable taken = error(api.checkUsername("13800000000").test(), WrappedException.class,
                "ur.mobile.mobilenumber.isexist");
        assertEquals("该手机号已注册", taken.getCause().getMessage());
    }

    @Test
    public void statusEnvelopeTruePassesFalseIsWrapped5000() {
        // The status envelope keys on a boolean status, and its payload is read through getMsg.
        ShopApi api = ApiClient.getStatusClient().create(ShopApi.class);
        assertTrue(api.createZestId().blockingFirst().getMsg().startsWith("Z"));
        // A false status carries no code of its own, so the converter always reports "5000" and
        // keeps the server's text as the cause.
        Throwable failed = error(api.userImage().test(), WrappedException.class, "5000");
        assertEquals("请先登录", failed.getCause().getMessage());
    }

    @Test
    public void emptyBodiesFailAndMissingPayloadsAreFilledIn() throws Exception {
        Gson gson = new Gson();
        // Converters are built directly with raw envelope classes. The order matters because the
        // checks below index them as 0, 1 and 2.
        List<Converter<ResponseBody, ?>> converters = java.util.Arrays.asList(
                new DataGsonResponseConverter<DataHttpResponse<Object>>(gson, DataHttpResponse.class),
                new RespGsonResponseConverter<RespHttpResponse<Object>>(gson, RespHttpResponse.class),
                new StatusGsonResponseConverter<StatusHttpResponse<Object>>(gson, StatusHttpResponse.class));
        for (Converter<ResponseBody, ?> converter : converters) {
            try {
                // An empty body must throw WrappedException with message "-1" from every
                // converter. Returning normally trips fail, naming the converter.
                converter.convert(body(""));
                fail("empty body accepted by " + converter);
            } catch (WrappedException e) {
                assertEquals("-1", e.getMessage());
            }
        }
        // A body holding only the success marker still yields a non-null payload in every
        // envelope, so callers need not null-check it.
        assertNotNull(((DataHttpResponse<?>) converters.get(0).convert(body("{\"code\":0}"))).getData());
        assertNotNull(((RespHttpResponse<?>) converters.get(1).convert(body("{\"msgCode\":\"1\"}"))).getResp());
        assertNotNull(((StatusHttpResponse<?>) converters.get(2).convert(body("{\"status\":true}"))).getMsg());
    }

    private static ResponseBody body(String json) {
        // Uses OkHttp's create(MediaType, String) overload, where the media type comes first.
        return ResponseBody.create(MediaType.parse("application/json"), json);
    }
}
