package com.google.vr.sdk.widgets.fullscreen;

/**
 * A listener for content events.
 */
public class StateListener {
  /**
   * Both handlers do nothing, so subclasses override only the events they need.
   */
  private static final String TAG = StateListener.class.getSimpleName();

  /**
   * An event that is fired when the content is ready to be used.
   */
  public void onReady() {
  }

  /**
   * An event that is fired when state has changed in content.
   *
   * @param msg an integer representing the state change event.
   */
  public void onStateChanged(int msg) {
  }
}
