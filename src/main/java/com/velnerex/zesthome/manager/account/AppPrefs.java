/*
 * Holds app-wide settings in the private "app_info" preferences: a first-launch flag and a cached
 * address list. The list is stored as Gson JSON together with the time it was saved, and
 * isAddressExpired compares that time against the clock.
 */
package com.velnerex.zesthome.manager.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * APP配置信息
 */
public class AppPrefs {
    SharedPreferences prefs;
    public AppPrefs(Context context){
        prefs=context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
    }

    public void saveAddresses(List<AddressEntity> list){
        String json=new Gson().toJson(list);
        prefs.edit().putString("address",json).putLong("address_time",System.currentTimeMillis()).apply();
    }

    public boolean isFirstIn(){
        return prefs.getBoolean("firstIn",true);
    }

    public void markNotFirstIn(){
        prefs.edit().putBoolean("firstIn",false).apply();
    }

    /**
     * 地址数据保存超过100天视为过期
     */
    public boolean isAddressExpired(){
        long duration=System.currentTimeMillis()-prefs.getLong("address_time",0);
        // 100 days is 8,640,000,000 ms, which is beyond int range, so the L suffix keeps the
        // product in long. With no saved time the default 0 makes the duration huge, so a list
        // that was never saved always counts as expired.
        return duration>100L*24*60*60*1000;
    }

    public List<AddressEntity> getAddresses(){
        String json=prefs.getString("address","");
        if(ViewUtils.isEmptyOrNull(json)){
            // Returns null, not an empty list, when no addresses were ever saved.
            return null;
        }
        Gson gson=new Gson();
        Type type = new TypeToken<List<AddressEntity>>() {
        }.getType();
        return gson.fromJson(json,type);
    }
}
