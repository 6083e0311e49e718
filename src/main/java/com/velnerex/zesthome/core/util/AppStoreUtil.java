/*
 * Sends the user to this app's page in whatever store handles market links, using the package name
 * from the given context.
 */
package com.velnerex.zesthome.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 跳转应用市场的本应用详情页（用于求好评）。
 */
public final class AppStoreUtil {

    private AppStoreUtil() {
    }

    /**
     * Opens market://details for this package; without any app store a toast says so.
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK allows starting from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
