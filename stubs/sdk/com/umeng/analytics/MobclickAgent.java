/*
 * Stand-in for Umeng's analytics SDK (MobclickAgent). The served analytics jar cannot run here: it
 * needs Umeng's common SDK, which is not served. An analytics service is not rebuilt: every call
 * the app makes is accepted and only logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.d(TAG, "scenario " + type);
    }

    public static void openActivityDurationTrack(boolean enabled) {
        Log.d(TAG, "activity duration track " + enabled);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /**
     * Only the provider is logged and the user id is dropped, while the real SDK ties the id to
     * its statistics.
     */
    public static void onProfileSignIn(String provider, String userId) {
        Log.d(TAG, "sign in by " + provider);
    }

    public static void reportError(Context context, Throwable error) {
        Log.d(TAG, "error " + error);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }
}
