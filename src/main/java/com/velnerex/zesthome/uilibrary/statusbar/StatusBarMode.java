/*
 * Toggles one system UI flag on the activity's decor view. Below Android 6 it does nothing.
 */
package com.velnerex.zesthome.uilibrary.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Light status bar mode (dark icons, for light bars) on or off, from Android 6.
 */
public final class StatusBarMode {

    private StatusBarMode() {
    }

    public static void setLight(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the existing flags first, so fullscreen or layout flags set elsewhere survive.
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other bit passes through
        // unchanged.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
