package com.velnerex.zesthome.view.usercenter.comment;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import apphost.AppHost;

/** A finger tapping the comment screen's photo grid, as touch events (its items take no clicks). */
final class PhotoTouches {
    private PhotoTouches() {
    }

    static void tap(AppHost host, RecyclerView grid, int position) {
        View child = grid.getLayoutManager().findViewByPosition(position);
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(300);
    }
}
