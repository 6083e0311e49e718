/*
 * Keeps the app's HTTP cookies in an in-memory map keyed by name "@" domain. The map is mirrored
 * into the private "Cookies_Prefs" preferences and pushed into the WebView cookie manager. Each
 * cookie is serialized through SerializableCookie and written as uppercase hex under "cookie_"
 * plus its key, and the "names" entry lists the keys so loadCookies can find them again. init must
 * run first, because it sets prefs, which addCookie and removeExpiredCookies use. It then makes
 * sure the ZEST_UID and ZEST_ID cookies exist.
 */
package com.velnerex.zesthome.manager.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.common.collect.Maps;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.manager.http.httpresp.status.StatusHttpResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.RandomStringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Cookie;

import retrofit2.http.GET;

/**
 * Cookie持久化保存
 */
public class PersistentCookieStore {
    private SharedPreferences prefs;
    /**
     * A concurrent map, because OkHttp calls the cookie jar on its own threads while
     * requestZestId's success callback runs on the main thread.
     */
    private ConcurrentMap<String, Cookie> cookies = Maps.newConcurrentMap();

    public static PersistentCookieStore getInstance() {
        return PersistentCookieStore.SingletonHolder.INSTANCE;
    }

    //对cookie进行序列化操作
    private String serializeCookie(SerializableCookie cookie) {
        // Returns null for a null cookie or a serialization failure. addCookie then stores a null
        // value, which removes that preference key.
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(os).writeObject(cookie);
        } catch (Exception e) {
            return null;
        }
        return toHex(os.toByteArray());
    }


    private String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking gives 0..255 instead of a negative int, and values below 16 get a leading
            // zero so every byte takes two characters; e.g. 10 becomes "0A" and -1 (255) becomes
            // "FF".
            int v = b & 0xFF;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    //对cookie进行反序列操作
    private Cookie deserializeCookie(String cookie) {
        byte[] bytes = fromHex(cookie);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie result = null;

        try {
            ObjectInputStream in = new ObjectInputStream(byteArrayInputStream);
            // readObject runs SerializableCookie.readObject, which fills decoded, and getCookie
            // then returns that rebuilt Cookie. Read failures are only logged and yield null,
            // which loadCookies skips.
            result = ((SerializableCookie) in.readObject()).getCookie();
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d("PersistentCookieStore", "ClassNotFoundException in decodeCookie", e);
        }

        return result;
    }

    private byte[] fromHex(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        // Reverses toHex two characters at a time: "0A" is 0 << 4 plus 10, giving byte 10, and
        // "FF" gives 255, stored as byte -1.
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * 请求生成zestId
     */
    private void requestZestId() {
        // Runs on the IO scheduler and reports on the main thread. The id arrives as the status
        // response's msg field through StatusTransformer. Only success is handled, so a failed
        // request leaves no ZEST_ID until ensureZestId runs again.
        ApiClient.getStatusClient().create(ZestIdApi.class)
                .createZestId()
                .map(new ResponseTransformers.StatusTransformer<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(new HttpCallback<String>() {
                    @Override
                    public void onConnectError() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        if (!ViewUtils.isEmptyOrNull(data)) {
                            ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().setZestId(data);
                            Calendar calendar = Calendar.getInstance();
                            // Ten years ahead, so loadCookies and removeExpiredCookies keep the
                            // cookie.
                            calendar.add(Calendar.YEAR, 10);
                            LogUtils.error("创建 cookie，加入->" + data);
                            addCookie(new Cookie.Builder()
                                    .domain("homeshop.example")
                                    .name("ZEST_ID")
                                    .expiresAt(calendar.getTimeInMillis())
                                    .value(data)
                                    .build());
                            syncToWebView("homeshop.example");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error) {

                    }

                    @Override
                    public void onAuthInvalid() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    private interface ZestIdApi {
        /**
         * A relative path, resolved against the status client's base URL; ApiClient's interceptor
         * appends request_from=app to it.
         */
        @GET("?project=core_api&model=Service&action=apiCreateZestId")
        Observable<StatusHttpResponse<String>> createZestId();
    }

    private static class SingletonHolder {
        private static final PersistentCookieStore INSTANCE = new PersistentCookieStore();
    }

    //读取SharedPreferences中的cookies
    private void loadCookies() {
        String name = prefs.getString("names", null);
        if (!TextUtils.isEmpty(name)) {
            // Keys listed in names whose entry is missing or unreadable are skipped. Expired
            // cookies are then purged from both the map and the preferences.
            String[] names = TextUtils.split(name, ",");
            for (String nm : names) {
                String cookieWithPrefix = prefs.getString("cookie_" + nm, null);
                if (cookieWithPrefix != null) {
                    Cookie cookie = this.deserializeCookie(cookieWithPrefix);
                    if (cookie != null) {
                        this.cookies.put(nm, cookie);
                    }
                }
            }
            removeExpiredCookies();
        }
    }

    public void init(Context context) {
        // Only the first call opens the preferences and loads cookies. Later calls just re-run the
        // two ensure steps, which re-add the cookies with a fresh ten-year expiry.
        if (prefs == null) {
            prefs = context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);
            loadCookies();
        }
        //保存zestuid
        ensureZestUid();
        //保存zestid
        ensureZestId();
    }

    public void syncToWebView(String host) {
        List<Cookie> cookieList = getCookies();
        // On older Android versions, CookieSyncManager.getInstance below fails unless
        // createInstance ran first.
        CookieSyncManager.createInstance(ZestHomeApp.getInstance().getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // The WebView store is wiped and rebuilt, so it holds exactly this store's cookies, all
        // set under the given host whatever their own domain.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        for (Cookie cookie : cookieList) {
            cookieManager.setCookie(host, cookie.toString());
        }
        // Before Lollipop cookies are persisted through CookieSyncManager; from Lollipop on,
        // CookieManager.flush writes them out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    //添加一个cookie
    public void addCookie(Cookie cookie) {
        // The key combines name and domain, so one name under two domains is kept twice.
        String name = cookie.name() + "@" + cookie.domain();
        // An expiry at or before now deletes the key instead; clearZestId relies on this by
        // passing expiresAt(0).
        if (cookie.expiresAt() <= new Date().getTime()) {
            this.cookies.remove(name);
        } else {
            this.cookies.put(name, cookie);
        }
        SharedPreferences.Editor prefsWriter = this.prefs.edit();
        // The names list is rebuilt from the whole map each time, and commit writes synchronously
        // before returning.
        prefsWriter.putString("names", TextUtils.join(",", this.cookies.keySet()));
        prefsWriter.putString("cookie_" + name, this.serializeCookie(new SerializableCookie(cookie)));
        prefsWriter.commit();
    }

    /**
     * 插入zestid到cookie中
     */
    public void ensureZestId() {
        String zestId = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().getZestId();
        // A stored id is re-added as a cookie that expires in ten years. Without one, the server
        // is asked for a new id asynchronously, and the cookies on that response also pass through
        // the cookie jar.
        if (!TextUtils.isEmpty(zestId)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 10);
            addCookie(new Cookie.Builder()
                    .domain("homeshop.example")
                    .name("ZEST_ID")
                    .expiresAt(calendar.getTimeInMillis())
                    .value(zestId)
                    .build());
            syncToWebView("homeshop.example");
        } else {
            requestZestId();
        }
    }

    /**
     * 清除zestId
     */
    public void clearZestId() {
        // An expiry of 0 is always in the past, so addCookie drops the ZEST_ID key from the map
        // and from names.
        addCookie(new Cookie.Builder()
                .domain("homeshop.example")
                .name("ZEST_ID")
                .expiresAt(0)
                .value("ZestId")
                .build());
    }

    /**
     * 生成zestuid 并保存至sp
     */
    public void ensureZestUid() {
        String zestUid = ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().getZestUid();
        if (TextUtils.isEmpty(zestUid)) {
            StringBuffer base = new StringBuffer();
            // Builds the 26 letters "a" to "z" as the alphabet for the random part.
            for (int i = 'a'; i < 'z' + 1; i++) {
                base.append((char) i);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.CHINA);
            // The uid is 8 random lowercase letters, an underscore and ten digits for month, day,
            // hour, minute and second, 19 characters in all. Once saved, it is reused on every
            // later init.
            zestUid = RandomStringUtils.random(8, base.toString().toCharArray()) + "_" + sdf.format(new Date());
            ZestHomeApp.getInstance().getCacheStore().getAccountPrefs().saveZestUid(zestUid);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 10);
        // Runs whether the uid is new or old, so the ZEST_UID cookie is always present after init.
        addCookie(new Cookie.Builder()
                .domain("homeshop.example")
                .name("ZEST_UID")
                .expiresAt(calendar.getTimeInMillis())
                .value(zestUid)
                .build());
        syncToWebView("homeshop.example");
    }

    //去除过期的Cookie
    public boolean removeExpiredCookies() {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        boolean cookieRemoved = false;
        // Removing through the map while iterating is allowed, because ConcurrentMap iterators are
        // weakly consistent and never throw ConcurrentModificationException.
        Iterator<Map.Entry<String, Cookie>> iterator = cookies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Cookie> entry = iterator.next();
            String name = entry.getKey();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() <= (new Date()).getTime()) {
                cookies.remove(name);
                prefsWriter.remove("cookie_" + name);
                cookieRemoved = true;
            }
        }
        if (cookieRemoved) {
            // names is rewritten only when something was removed, but the commit runs either way.
            prefsWriter.putString("names", TextUtils.join(",", cookies.keySet()));
        }
        prefsWriter.commit();
        return cookieRemoved;
    }

    //获取所有cookie
    public List<Cookie> getCookies() {
        // Returns a copy, so callers can change the list without touching the map.
        ArrayList<Cookie> ret = new ArrayList<>(cookies.values());
        return ret;
    }

    //序列化cookie：字段逐个写出，读回时重建 Cookie
    public static class SerializableCookie implements Serializable {

        /**
         * Both fields are transient, so default serialization writes nothing and the custom
         * writeObject and readObject carry the data. cookie is set when writing, and decoded only
         * when reading.
         */
        private final transient Cookie cookie;
        private transient Cookie decoded;

        public SerializableCookie(Cookie cookie) {
            this.cookie = cookie;
        }

        public Cookie getCookie() {
            Cookie bestCookie = cookie;
            if (decoded != null) {
                bestCookie = decoded;
            }
            return bestCookie;
        }

        private void writeObject(ObjectOutputStream out) throws IOException {
            // The writes must match the reads in readObject exactly: name, value, expiry, domain
            // and path, then the secure, httpOnly and hostOnly flags.
            out.writeObject(cookie.name());
            out.writeObject(cookie.value());
            out.writeLong(cookie.expiresAt());
            out.writeObject(cookie.domain());
            out.writeObject(cookie.path());
            out.writeBoolean(cookie.secure());
            out.writeBoolean(cookie.httpOnly());
            out.writeBoolean(cookie.hostOnly());
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            Cookie.Builder builder = new Cookie.Builder()
                    .name((String) in.readObject())
                    .value((String) in.readObject())
                    .expiresAt(in.readLong());
            String domain = (String) in.readObject();
            builder.path((String) in.readObject());
            if (in.readBoolean()) {
                builder.secure();
            }
            if (in.readBoolean()) {
                builder.httpOnly();
            }
            // The hostOnly flag decides which builder method takes the domain, so a host-only
            // cookie stays host-only after reload.
            if (in.readBoolean()) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            decoded = builder.build();
        }
    }

}
