/*
 * Keeps a colour per activity in a static weak map. setColor only records it, and nothing is
 * painted until apply runs for that activity. The weak keys let a destroyed activity drop out of
 * the map.
 */
package com.velnerex.zesthome.uilibrary.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar colour per activity: setColor records it, apply paints the bar with it.
 */
public final class StatusBarTint {

    /**
     * Weak keys let garbage collection remove an activity's entry once nothing else refers to it.
     * The map is not synchronized.
     */
    private static final Map<Activity, Integer> COLORS = new WeakHashMap<>();

    private StatusBarTint() {
    }

    public static void setColor(Activity activity, int color) {
        COLORS.put(activity, color);
    }

    public static void apply(Activity activity) {
        Integer color = COLORS.get(activity);
        // Without a recorded colour, or below Lollipop, the window is left exactly as it was.
        if (color == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, and the colour is drawn only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Both flags must change before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
