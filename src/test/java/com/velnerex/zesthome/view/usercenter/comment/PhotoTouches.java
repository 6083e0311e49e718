/*
 * Drives the comment screen's photo grid with raw touch events sent to the RecyclerView itself,
 * since its rows react to touch rather than to performClick. Both helpers find the row's on-screen
 * view by adapter position and aim at its centre, so the row must already be laid out. tap sends a
 * quick down/up pair, and drag holds past the long-press timeout before moving. Each ends with
 * host.settle so that callbacks and animations started by the gesture finish before the caller
 * checks the grid.
 */
package com.velnerex.zesthome.view.usercenter.comment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import apphost.AppHost;

/** A finger tapping the comment screen's photo grid, as touch events (its items take no clicks). */
final class PhotoTouches {
    private PhotoTouches() {
    }

    /**
     * Taps the centre of the row at position; findViewByPosition gives null for a row that is not
     * laid out, so callers scroll it into view first.
     */
    static void tap(AppHost host, RecyclerView grid, int position) {
        View child = grid.getLayoutManager().findViewByPosition(position);
        // The child's x and y are relative to the grid, which is the coordinate space the grid's
        // own dispatchTouchEvent expects.
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down time and comes 50 ms later, well inside the tap timeout, so
        // it counts as a tap and not a press.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(300);
    }

    /**
     * Long-presses the photo, drags it by (dx, dy) in steps with a frame drawn after each (the
     * drag callback works in its draw), releases it and draws the frame after the release.
     */
    static void drag(AppHost host, RecyclerView grid, int position, float dx, float dy) {
        View child = grid.getLayoutManager().findViewByPosition(position);
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the main looper past tap timeout plus long-press timeout lets the posted
        // long-press check fire while the finger is still down, which starts the drag.
        main.idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps each add a tenth of the offset; with dx = 100 the finger reaches x +
            // 10, x + 20 and so on up to x + 100.
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
            main.idleFor(Duration.ofMillis(16));
            AppHost.frame(grid);
        }
        // The release lands at the full offset, the same point the last move reached.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        AppHost.frame(grid);
        host.settle(300);
    }
}
