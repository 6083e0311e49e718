/*
 * Holds app-wide session state. The countdown map, current page and cart count live only in
 * memory, while user info and the login flag go through one AccountPrefs. startCountdown writes
 * each tick's remaining time into the shared map under the caller's key and removes the key when
 * the timer finishes, so screens can read it through getCountdowns or getTagMap, which return the
 * same map. User info is stored as a Gson JSON string and parsed again on every getUserInfo call.
 */
package com.velnerex.zesthome.app;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnerex.zesthome.cache.SearchCache;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.account.AccountPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存数据
 */

public class CacheStore {
    /**
     * 倒计时集合
     */
    private Map<String, Long> countdowns = new HashMap<>();

    /**
     * Current page index; clear resets it to 0.
     */
    private int currentPage;

    /**
     * 购物车商品数，只在内存中
     */
    private int cartCount;

    private AccountPrefs accountPrefs;


    public CacheStore(Context context) {
        accountPrefs = new AccountPrefs(context);
    }

    /**
     * countdowns, currentPage and cartCount live only in memory. This also clears the stored account
     * preferences, keeping zestId and zestUid.
     */
    public void clear() {
        countdowns.clear();
        currentPage = 0;
        cartCount = 0;
        accountPrefs.clear();
    }

    /**
     * 倒计时接口
     */
    public interface CountdownCallback {
        void onFinish();

        void onTick(long mills);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void saveUserInfo(UserInfoEntity user) {
        String userInfoStr = new Gson().toJson(user);
        accountPrefs.saveUserInfo(userInfoStr);
    }

    /**
     * Starts a CountDownTimer of mills total with a 1000 ms interval, so 5000 gives ticks near
     * 5000, 4000 and so on, then onFinish. mills is unboxed, so null throws NullPointerException,
     * and callback must be non-null. The timer is not stored, so it runs to its end. Two timers on
     * one key overwrite each other's entry, and the first to finish removes it.
     */
    public void startCountdown(final String key, Long mills, final CountdownCallback callback) {
        new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The map is updated before the callback, so a callback reading the map sees this
                // tick's value.
                getCountdowns().put(key, millisUntilFinished);
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                getCountdowns().remove(key);
                callback.onFinish();
            }
        }.start();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        accountPrefs.setLoginState(isLoggedIn);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isLoggedIn() {
        return accountPrefs.isLoginState();
    }

    /**
     * Returns null when nothing is stored or Gson fails to parse, because the exception is
     * swallowed. Each call parses the string again, so a caller making two calls gets two separate
     * objects.
     */
    public UserInfoEntity getUserInfo() {
        String userInfoStr = accountPrefs.getUserInfo();
        UserInfoEntity userInfo = null;
        if (!TextUtils.isEmpty(userInfoStr)) {
            try {
                userInfo = new Gson().fromJson(userInfoStr, UserInfoEntity.class);
            } catch (Exception ignored) {
            }
        }
        return userInfo;
    }

    public Map<String, Long> getCountdowns() {
        return countdowns;
    }

    /**
     * The countdown map under the name the screens use: they remove their own countdown key (their
     * tag) when destroyed.
     */
    public Map<String, Long> getTagMap() {
        return countdowns;
    }

    public void clearAll() {
        clear();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean hasUserInfo() {
        return getUserInfo() != null;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void saveCartCount(int cartCount) {
        setCartCount(cartCount);
    }

    /**
     * 搜索历史，存于账号配置
     */
    public SearchCache getSearchCache() {
        // A new SearchCache on each call, all backed by this store's AccountPrefs.
        return new SearchCache(accountPrefs);
    }

    /**
     * The account, its token and its stored user info all live in the one AccountPrefs.
     */
    public AccountPrefs getAccount() {
        return accountPrefs;
    }

    /**
     * getAccount, getUserStore, getUserInfoStore and getAccountPrefs all return the same instance.
     */
    public AccountPrefs getUserStore() {
        return accountPrefs;
    }

    public AccountPrefs getUserInfoStore() {
        return accountPrefs;
    }

    public AccountPrefs getAccountPrefs() {
        return accountPrefs;
    }
}
