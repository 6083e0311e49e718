/*
 * A static list of activities. add skips null and duplicates, and remove takes one entry out. The
 * list holds strong references, so an activity stays reachable until it is removed.
 */
package com.velnerex.zesthome.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity：创建时 add，结束时 remove。
 */
public final class ActivityUtils {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityUtils() {
    }

    public static void add(Activity activity) {
        if (activity != null && !ACTIVITIES.contains(activity)) {
            ACTIVITIES.add(activity);
        }
    }

    public static void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }
}
