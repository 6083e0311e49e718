/*
 * Runs the runtime-permission flow for one Activity: checkAndRequest either calls onGranted at
 * once when every permission is held, or asks the system, and dispatchResult later turns the
 * result for a matching request code into onGranted or onDenied. The callback lives in a field, so
 * a new request replaces the callback of a pending one. requestPermission and onResult share the
 * fixed code 999 and must be used as a pair.
 */
package com.velnerex.zesthome.core.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    private Activity activity;
    private String rationale;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 处理请求权限的响应
     */
    public void dispatchResult(int permsRequestCode, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored. callback is set by checkAndRequest, so that
        // must run first. An empty grantResults counts as denied.
        if (requestCode == permsRequestCode) {
            // The loop stops at the first entry not granted; one denial among several permissions
            // reports onDenied for the whole request.
            boolean allGranted = grantResults.length > 0;
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted) {
                callback.onGranted(requestCode);
            } else {
                callback.onDenied(requestCode);
            }
        }
    }

    /**
     * 检测权限申请
     */
    public void checkAndRequest(final int permsRequestCode, final String[] permissions, String rationale, PermissionCallback callback) {
        this.rationale = rationale; //提示语
        this.callback = callback;   //相应的回调方法
        boolean finish = true;
        for (String perm : permissions) {
            // One missing permission is enough to request the whole array, including permissions
            // already held.
            if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_DENIED) {
                finish = false;
                break;
            }
        }
        if (!finish) {
            ActivityCompat.requestPermissions(activity, permissions, permsRequestCode);
        } else {
            // Runs synchronously, before checkAndRequest returns, with no system dialog.
            callback.onGranted(permsRequestCode);
        }
    }

    /**
     * 以默认请求码处理权限请求结果
     */
    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must match the code in requestPermission, otherwise dispatchResult drops the result.
        dispatchResult(999, requestCode, permissions, grantResults);
    }

    /**
     * 以默认请求码申请权限
     */
    public void requestPermission(String[] perm, String rationale, PermissionCallback callback) {
        checkAndRequest(999, perm, rationale, callback);
    }

    public static interface PermissionCallback {
        void onGranted(int permsRequestCode);
        void onDenied(int permsRequestCode);
    }

}
