/*
 * Freezes an activity's requested orientation at whichever of portrait or landscape the current
 * configuration reports, and later restores the previously requested value. lock records the
 * original request only when not already locked, so repeated locks don't overwrite it, while
 * unlock always reapplies it. saveState and restoreState carry both fields through a Bundle under
 * matching keys.
 */
package com.google.vr.sdk.widgets.fullscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

class OrientationLocker {
  private Activity activity;
  private int originalOrientation;
  private boolean orientationLocked;

  public OrientationLocker(Activity activity) {
    this.activity = activity;
  }

  public void restoreState(Bundle savedInstanceState) {
    originalOrientation = savedInstanceState.getInt("originalRequestedOrientation");
    orientationLocked = savedInstanceState.getBoolean("isOrientationLocked");
  }

  /**
   * Returns true if the phone is in portrait mode.
   */
  public boolean isPortrait() {
    return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }


  public void lock() {
    if (!orientationLocked) {
      originalOrientation = activity.getRequestedOrientation();
      activity.setRequestedOrientation(
          isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      orientationLocked = true;
    }
  }

  public void unlock() {
    orientationLocked = false;
    activity.setRequestedOrientation(originalOrientation);
  }

  public Bundle saveState() {
    Bundle state = new Bundle();
    state.putBoolean("isOrientationLocked", orientationLocked);
    state.putInt("originalRequestedOrientation", originalOrientation);
    return state;
  }
}
