/*
 * Wraps a Context to read the screen metrics, the active network state and the app's own package
 * version. A static helper closes an activity with its exit transition where the platform supports
 * it.
 */
package com.velnerex.zesthome.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {
    private Context context;

    public DeviceInfo(Context context){
        this.context = context;
    }

    public static void finishActivity(Activity activity){
        // finishAfterTransition exists from API 21 on; older devices simply finish.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.finishAfterTransition();
        } else {
            activity.finish();
        }
    }

    public int getScreenWidth(){
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(){
        return getDisplayMetrics().heightPixels;
    }

    /**
     * A fresh DisplayMetrics is filled from the default display on each call, so the width and
     * height reflect the display at the time of the call.
     */
    public DisplayMetrics getDisplayMetrics(){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public boolean isNetworkAvailable(){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the answer is false.
        return networkInfo != null ? networkInfo.isAvailable() : false;
    }

    /**
     * Returns "" when the package cannot be found.
     */
    public String getVersionName() {
        try {
            // Flag 0 requests the basic PackageInfo for this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error("getVersionName", e.getMessage());
            return "";
        }
    }

    public int getAppVersionCode() {
        // Stays 0 if the package lookup fails.
        int currentVersion = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            currentVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.error("getAppVersion", e.getMessage());
        }
        // Logged at error level through LogUtils on every call, including when the lookup failed
        // and 0 is returned.
        LogUtils.error("该应用的版本号: "+currentVersion);
        return currentVersion;
    }
}
