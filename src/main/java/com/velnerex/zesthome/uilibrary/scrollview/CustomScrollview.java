/*
 * Overrides only touch interception. The down point is stored, and each move is compared against
 * it. A drag that has gone further sideways than vertically is never intercepted, so a horizontal
 * child keeps it. Every other event goes to NestedScrollView's own logic. If the parent has
 * already intercepted a gesture, Android stops calling this method for the rest of that gesture.
 */
package com.velnerex.zesthome.uilibrary.scrollview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NestedScrollView that leaves mostly sideways drags to its children (pagers, horizontal
 * lists) instead of taking them as vertical scrolls.
 */
public class CustomScrollview extends NestedScrollView {

    private float downX;
    private float downY;

    public CustomScrollview(Context context) {
        super(context);
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The origin for the whole gesture. The event still goes to super below, so
                // NestedScrollView resets its own drag state.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not the previous move. Down at (100,100) then
                // (130,110) gives dx 30 > dy 10, so the child keeps it. (105,140) gives dx 5, dy
                // 40, so super decides. A tie also goes to super.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
