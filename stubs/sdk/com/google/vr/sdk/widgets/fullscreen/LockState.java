package com.google.vr.sdk.widgets.fullscreen;

/**
 * Stand-in for the Google VR SDK's fullscreen lock state (the VR SDK is not served; the app ships
 * the rest of this package): FullscreenViewDialog calls {@link #update()} when it starts and stops,
 * so the owner can lock or restore the screen orientation (e.g. with OrientationLocker).
 */
public interface LockState {

    void update();
}
