/*
 * Reads the system status bar height in pixels, falling back to the app's own status_height
 * dimension.
 */
package com.velnerex.zesthome.core.util;

import android.content.Context;

import com.velnerex.zesthome.core.R;

public class StatusBarUtils {

    public static int statusBarHeight = 0;   // 系统状态高度
    public static float scaleFactor = 0;           // 比例

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            //获取状态栏高度的资源id
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the system has no such dimension; that case and any
            // exception both take the fallback.
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                result = ResourceUtils.getDimensionPixelSize(context, R.dimen.status_height);
            }
        } catch (Exception e) {
            result = ResourceUtils.getDimensionPixelSize(context, R.dimen.status_height);
        }
        return result;
    }


}
