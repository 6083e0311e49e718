/*
 * Builds Retrofit API clients that all share one OkHttp client and differ only in base URL and
 * response converter. A caller picks a client through a static getter, then calls create to get a
 * service proxy. Every request passes through the cache interceptor, which chooses network or
 * cache by connectivity, and then through an interceptor that appends request_from=app. Cookies
 * are loaded from and saved to a persistent store.
 */
package com.velnerex.zesthome.manager.http;

import android.support.annotation.NonNull;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.gson.GsonProvider;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.cache.CacheDirs;
import com.velnerex.zesthome.manager.http.httpresp.data.DataGsonConverterFactory;
import com.velnerex.zesthome.manager.http.httpresp.resp.RespGsonConverterFactory;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusGsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private Retrofit retrofit;

    /**
     * Each instance owns one Retrofit, and the RxJava2 call adapter lets service methods return
     * RxJava 2 types.
     */
    private ApiClient(OkHttpClient httpClient, String url, Converter.Factory factory) {
        retrofit = new Retrofit.Builder().baseUrl(url)
                .client(httpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getDataClient() {
        return ClientHolder.dataClient;
    }

    public static ApiClient getRespClient() {
        return ClientHolder.respClient;
    }

    public static ApiClient getStatusClient() {
        return ClientHolder.statusClient;
    }

    public static ApiClient getMobileStatusClient() {
        return ClientHolder.mobileStatusClient;
    }

    /**
     * Names some repositories use: main is the data client (code/msg/data), zmall the resp client
     * (msgCode/msg/resp), user the status client (status/msg).
     */
    public static ApiClient getMainClient() {
        return getDataClient();
    }

    public static ApiClient getZmallClient() {
        return getRespClient();
    }

    public static ApiClient getUserClient() {
        return getStatusClient();
    }

    public static ApiClient getGsonClient() {
        return ClientHolder.gsonClient;
    }

    public static ApiClient getPlainGsonClient() {
        return ClientHolder.plainGsonClient;
    }

    /**
     * The JVM initializes this holder, with the shared OkHttpClient and every client, the first
     * time any getter reads one of its fields, and class initialization runs on one thread only.
     * Static fields initialize in declaration order, so httpClient must stay above the clients
     * that use it.
     */
    private static class ClientHolder {
        /**
         * One OkHttpClient for every client: they differ only in base URL and converter, both set on
         * Retrofit, and so share the one Cache over the response directory (two Caches over the same
         * directory would each rewrite its journal and lose the other's entries).
         */
        private static final OkHttpClient httpClient = createHttpClient();

        private static final ApiClient dataClient = new ApiClient(httpClient, "http://www.homeshop.example/",
                DataGsonConverterFactory.create(GsonProvider.create()));

        private static final ApiClient respClient = new ApiClient(httpClient, "http://www.homeshop.example/",
                RespGsonConverterFactory.create(GsonProvider.create()));

        private static final ApiClient statusClient = new ApiClient(httpClient, "http://www.homeshop.example/",
                StatusGsonConverterFactory.create(GsonProvider.create()));

        /**
         * This uses the same status converter as statusClient but a different host, so relative
         * service paths resolve against the mobile host.
         */
        private static final ApiClient mobileStatusClient = new ApiClient(httpClient, "http://m.homeshop.example/",
                StatusGsonConverterFactory.create(GsonProvider.create()));

        private static final ApiClient gsonClient = new ApiClient(httpClient, "http://www.homeshop.example/",
                GsonConverterFactory.create(GsonProvider.create()));

        /**
         * This uses a default Gson instead of GsonProvider.create(), so whatever configuration
         * that provider adds is absent here.
         */
        private static final ApiClient plainGsonClient = new ApiClient(httpClient, "http://www.homeshop.example/",
                GsonConverterFactory.create());
    }

    private Retrofit getRetrofit() {
        return this.retrofit;
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //添加日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response headers and bodies. As a network interceptor it sees
        // requests after the application interceptors have rewritten them.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (LogUtils.isEnabled()) {
            builder.addNetworkInterceptor(logInterceptor);
        }
        //响应缓存
        File cacheDir = CacheDirs.Paths.getResponseDir(ZestHomeApp.getInstance().getContext());
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024;//10MB
        Cache cache = new Cache(cacheDir, cacheSize);
        builder.cache(cache);
        // Application interceptors run in the order added, so CacheInterceptor sees each request
        // before request_from is appended. The Cache works below both of them, so its keys are
        // URLs that include the parameter.
        builder.addInterceptor(new CacheInterceptor());
        //添加公共参数
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            HttpUrl.Builder urlBuild = original.url().newBuilder()
                    .addQueryParameter("request_from", "app");//标记来源
            Request request = original.newBuilder().url(urlBuild.build()).build();
            Response response = chain.proceed(request);
            return response;
        });

        //设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new CookieJarAdapter());
        return builder.build();
    }

    /**
     * Retrofit needs an interface here and returns a proxy that turns its annotated methods into
     * calls on this client.
     */
    public <T> T create(Class<T> cls) {
        return getRetrofit().create(cls);
    }

    public static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            boolean isNetworkAvailable = ZestHomeApp.getInstance().getAppUtil().isNetworkAvailable();
            if (isNetworkAvailable) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
            } else {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }

            Response originalResponse = chain.proceed(request);
            if (isNetworkAvailable) {
                // 604800 seconds is 7 days (7 * 24 * 3600).
                String cacheControl = "public, max-age=604800";
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", cacheControl).build();

            } else {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                        .build();
            }
        }
    }

    /**
     * One store serves every host: loadForRequest ignores the URL and returns whatever cookies the
     * store holds.
     */
    private static class CookieJarAdapter implements CookieJar {

        //加载保存在本地的Cookie
        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            List<Cookie> cookies = PersistentCookieStore.getInstance().getCookies();
            return cookies;
        }

        //保存Cookie到本地
        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            // An empty list does nothing, so WebView is synced only when the response set at least
            // one cookie.
            if (!list.isEmpty()) {
                for (Cookie cookie : list) {
                    // The ZEST_ID value is also written to the account prefs, before the cookie is
                    // added to the store like every other.
                    if ("ZEST_ID".equals(cookie.name())) {
                        ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setZestId(cookie.value());
                    }
                    PersistentCookieStore.getInstance().addCookie(cookie);
                }
                // This runs once per batch, after all its cookies are stored, and uses the host of
                // the response that set them.
                PersistentCookieStore.getInstance().syncToWebView(httpUrl.host());
            }
        }
    }
}
