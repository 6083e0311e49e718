/*
 * Keeps the signed-in account's state in the private "ACCOUNT_INFO" preferences: the ZEST_ID and
 * ZEST_UID identifiers, the login flag, the token, the login account, the raw user-info JSON and a
 * list of recent searches. Each setter writes one key at once. Some use commit, which is
 * synchronous and returns success, and most use apply, which is asynchronous.
 * PersistentCookieStore reads ZEST_ID and ZEST_UID from here, and the cookie jar writes ZEST_ID
 * back, so clearing the account keeps those two keys and drops everything else.
 */
package com.velnerex.zesthome.manager.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnerex.zesthome.core.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于保存账号信息
 */
public class AccountPrefs {
    /**
     * Every key lives in this one preference file, so the clear() in clearAccount wipes all of
     * them at once.
     */
    SharedPreferences prefs;

    public AccountPrefs(Context context) {
        prefs = context.getSharedPreferences("ACCOUNT_INFO", Context.MODE_PRIVATE);
    }

    public void setZestId(String zestId) {
        prefs.edit().putString("ZEST_ID", zestId).commit();
    }

    public void setLoginState(boolean state) {
        prefs.edit().putBoolean("LOGIN_STATE", state).commit();
    }

    /**
     * 清除账号信息，保留zestId及zestUid
     */
    public boolean clearAccount() {
        // Both identifiers are read before the clear because clear() removes every key, and they
        // are written back afterwards. An identifier that was never stored comes back as null, and
        // putString with null removes the key, so the file ends up without it.
        String zestId = getZestId();
        String zestUid = getZestUid();
        boolean commit = prefs.edit().clear().commit();
        setZestId(zestId);
        saveZestUid(zestUid);
        // Only the result of the clear is returned; the two rewrites are not reflected in it.
        return commit;
    }

    /**
     * Same as clearAccount: zestId and zestUid stay.
     */
    public void clear() {
        clearAccount();
    }

    public void clearToken() {
        prefs.edit().remove("token").apply();
    }

    public void clearUserInfo() {
        prefs.edit().remove("USER_INFO").apply();
    }

    public void removeZestId() {
        prefs.edit().remove("ZEST_ID").commit();
        // Dropping the id also marks the session as logged out. The log line reads the key back
        // after the synchronous commit, so it prints null.
        setLoginState(false);
        LogUtils.error("读取ZEST_ID->" + prefs.getString("ZEST_ID", null));
    }

    public void saveZestUid(String zestUid) {
        LogUtils.error("保存zestuid->" + zestUid);
        prefs.edit().putString("ZEST_UID", zestUid).apply();
    }

    public String getZestId() {
        return prefs.getString("ZEST_ID", null);
    }

    public void saveUserInfo(String userInfoJson) {
        prefs.edit().putString("USER_INFO", userInfoJson).apply();
    }

    public String getZestUid() {
        LogUtils.error("获取zestuid->" + prefs.getString("ZEST_UID", null));
        return prefs.getString("ZEST_UID", null);
    }

    public void setLoginAccount(String account) {
        prefs.edit().putString("login_account", account).apply();
    }

    public String getLoginAccount() {
        return prefs.getString("login_account", null);
    }

    public void setLoginPwd(String loginPwd) {
        prefs.edit().remove("login_pwd").apply();
    }

    /**
     * 登录手机号，即 login_account
     */
    public void setMobile(String mobile) {
        setLoginAccount(mobile);
    }

    public void setPassword(String password) {
        setLoginPwd(password);
    }

    /**
     * 登录后服务端下发的 token，即 getToken 所读的值
     */
    public void setLoginToken(String token) {
        setToken(token);
    }

    /**
     * 清除登录账号及密码，同 clearLoginCredentials
     */
    public void reset() {
        clearLoginCredentials();
    }

    /**
     * The user_id of the stored user info, or null when none is stored or it cannot be read.
     */
    public String getUid() {
        String json = getUserInfo();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonObject user = new JsonParser().parse(json).getAsJsonObject();
            JsonElement id = user.get("user_id");
            // A missing or JSON-null user_id gives null, and a number is returned as its text,
            // e.g. 42 becomes "42". Malformed JSON or a non-object root throws a RuntimeException,
            // which is caught below.
            return id == null || id.isJsonNull() ? null : id.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getUserId() {
        return getLoginAccount();
    }

    /**
     * 获取token
     */
    public String getToken() {
        return prefs.getString("token", null);
    }

    /**
     * 保存token
     */
    public void setToken(String token){
        prefs.edit().putString("token",token).apply();
    }

    /**
     * 清除登录账号及密码
     */
    public void clearLoginCredentials() {
        // Writes empty strings instead of removing the keys, so getLoginAccount returns ""
        // afterwards, not null.
        prefs.edit().putString("login_account", "").putString("login_pwd", "").apply();
    }

    /**
     * 添加搜索关键词，最多保留最近5个
     */
    public void addSearchKey(String key) {
        String saved = prefs.getString("SEARCH_KEY", null);
        String newKeys;
        // An empty string counts as no history, so the first key is stored alone with no
        // separator.
        if (TextUtils.isEmpty(saved)) {
            newKeys = key;
            prefs.edit().putString("SEARCH_KEY", newKeys).apply();
        } else {
            List<String> list = Splitter.on(",").splitToList(saved);
            List<String> strList = new ArrayList<String>(list);
            // A repeated key is moved to the end, which keeps the list ordered oldest first and
            // newest last; e.g. "a,b,c" plus "a" gives "b,c,a".
            if (strList.contains(key)) {
                strList.remove(key);
            }
            strList.add(key);
            // Trims the list to the newest five: "a,b,c,d,e" plus "f" has six entries, and
            // subList(1, 6) keeps "b,c,d,e,f". A key that itself contains a comma comes back split
            // in two.
            if (strList.size() > 5) {
                strList = strList.subList(strList.size() - 5, strList.size());
            }
            newKeys = Joiner.on(",").join(strList);
            prefs.edit().putString("SEARCH_KEY", newKeys).apply();
        }
    }

    /**
     * 获取搜索关键词
     */
    public List<String> getSearchKeys() {
        String saved = prefs.getString("SEARCH_KEY", null);
        if (!TextUtils.isEmpty(saved)) {
            // Guava's splitToList gives an unmodifiable list, oldest key first, so callers must
            // copy it before changing it.
            return Splitter.on(",").splitToList(saved);
        } else {
            return Lists.newArrayList();
        }
    }


    public void removeSearchKey(String key) {
        String saved = prefs.getString("SEARCH_KEY", null);
        if (!TextUtils.isEmpty(saved)) {
            // Every entry equal to key is dropped. If none remain, the joined result is "", which
            // getSearchKeys treats as empty.
            String[] keys = saved.split(",");
            List<String> lastKeys = Lists.newArrayList();
            for (String k : keys) {
                if (!k.equals(key)) {
                    lastKeys.add(k);
                }
            }
            String result = Joiner.on(",").join(lastKeys);
            prefs.edit().putString("SEARCH_KEY", result).apply();
        }
    }

    /**
     * 获取用户信息
     */
    public String getUserInfo() {
        return prefs.getString("USER_INFO", null);
    }

    /**
     * 是否处于登录状态
     */
    public boolean isLoginState() {
        // Defaults to false when nothing is stored, for example on a first run or after
        // clearAccount.
        return prefs.getBoolean("LOGIN_STATE", false);
    }
}
