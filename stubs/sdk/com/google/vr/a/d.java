package com.google.vr.a;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the Google VR SDK's window helper {@code com.google.vr.a.d} (minified name kept;
 * the VR SDK is not served), used by the app's FullscreenViewDialog: {@link #a()} puts the window
 * in immersive fullscreen (status and navigation bars hidden) and keeps it so when the system
 * shows the bars again.
 */
public class d {

    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final Window window;

    public d(Window window) {
        this.window = window;
    }

    /**
     * Goes fullscreen. Does nothing for a null window.
     */
    public void a() {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View decor = window.getDecorView();
        decor.setSystemUiVisibility(IMMERSIVE_FLAGS);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            decor.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decor.setSystemUiVisibility(IMMERSIVE_FLAGS);
                }
            });
        }
    }
}
