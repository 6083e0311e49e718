/*
 * Tests how HttpObserver routes results to HttpCallback methods, recorded through
 * RecordingCallback.run. The first test calls a local ShopServer through real Retrofit clients,
 * reached via the JVM's HTTP proxy properties. The second feeds errors in directly. Each case
 * fixes which callbacks run, in what order, and with which code and message.
 */
package com.velnerex.zesthome.manager.http;

import com.velnerex.zesthome.core.error.WrappedException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import shopserver.ShopServer;

import static com.velnerex.zesthome.manager.http.RecordingCallback.run;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpObserverTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.start();
        // tearDown clears the proxy properties, so later tests connect directly.
        server.pointJvmAt();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void realCallsReachTheMatchingCallback() {
        ShopApi data = ApiClient.getDataClient().create(ShopApi.class);
        assertEquals(asList("success", "finish"), run(data.regions()));
        // An auth failure produces authInvalid and then also a fail with code 1000, before finish.
        assertEquals(asList("authInvalid", "fail 1000 请先登录", "finish"), run(data.myAddresses()));
        ShopApi resp = ApiClient.getRespClient().create(ShopApi.class);
        // The same auth outcome is expected through the resp envelope client.
        assertEquals(asList("authInvalid", "fail 1000 请先登录", "finish"), run(resp.logout()));
        assertEquals(asList("fail ur.mobile.mobilenumber.isexist 该手机号已注册", "finish"),
                run(resp.checkUsername("13800000000")));
        // Makes the next request get a server error, which surfaces as code 500.
        server.failNext(1);
        assertEquals(asList("fail 500 请求失败", "finish"), run(data.regions()));
        server.stop();
        // With the server down, only connectError fires; finish does not follow.
        assertEquals(singletonList("connectError"), run(data.regions()));
    }

    private static List<String> failWith(Throwable e) {
        // Observable.error signals on subscribe, so run returns the calls at once.
        return run(Observable.error(e));
    }

    @Test
    public void otherErrorsMapToTheirCodes() {
        assertEquals(asList("fail 100 获取数据失败，请检查网络后重试", "finish"), failWith(new UnknownHostException("x")));
        assertEquals(asList("fail 101 数据获取超时，请检查网络后重试", "finish"), failWith(new SocketTimeoutException()));
        Response<Object> gatewayTimeout = Response.error(504, ResponseBody.create(null, ""));
        // A 504 counts as a connection error, the same as an unreachable server.
        assertEquals(singletonList("connectError"), failWith(new HttpException(gatewayTimeout)));
        // Any exception that is not recognised falls to code 400.
        assertEquals(asList("fail 400 请求失败", "finish"), failWith(new NullPointerException()));
        // A WrappedException with code 200 is treated as a success with no payload.
        assertEquals(asList("success null", "finish"), failWith(new WrappedException("200", "")));
    }
}
