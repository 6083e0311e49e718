/*
 * Turns a view's touch events into pan offsets sent to a PanTarget, with an optional fling that
 * keeps panning after release. onTouch records the down point, sends each move's delta from the
 * previous point, and reports a tap to the target's listener when the finger stayed within the
 * touch slop. With scrolling and fling both enabled, events also reach a GestureDetector whose
 * FlingListener runs an OverScroller frame by frame, sharing downPoint, currentPoint and
 * verticalEnabled with the outer listener.
 */
package com.google.vr.sdk.widgets.fullscreen;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * An OnTouchListener that allows panning and flinging of a target view.
 */
public class PanTouchListener implements View.OnTouchListener {
  private final GestureDetector gestureDetector;
  private final PanTarget controller;
  private final float touchSlop;
  private PointF currentPoint = new PointF();
  private PointF downPoint = new PointF();
  private boolean dragging;
  private boolean scrollEnabled = true;
  private boolean verticalEnabled = false;
  private boolean flingEnabled = false;

  void setVerticalEnabled(boolean verticalEnabled) {
    this.verticalEnabled = verticalEnabled;
  }

  void setScrollEnabled(boolean scrollEnabled) {
    this.scrollEnabled = scrollEnabled;
  }

  void setFlingEnabled(boolean flingEnabled) {
    this.flingEnabled = flingEnabled;
  }

  public PanTouchListener(Context context, final View view, PanTarget contentView) {
    gestureDetector = new GestureDetector(context, new FlingListener(context, view));
    controller = contentView;
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    View parent = v;
    boolean handled = false;
    // Relay the event to the gesture detector, so that we also get fling behavior.
    if (scrollEnabled && flingEnabled) {
      gestureDetector.onTouchEvent(event);
    }
    switch (event.getAction()) {
      case android.view.MotionEvent.ACTION_DOWN:
        downPoint.set(event.getX(), event.getY());
        currentPoint.set(event.getX(), event.getY());
        // Keeps ancestors from intercepting while the gesture may become a pan; this is released
        // on up, when scrolling is off, or on vertical motion while vertical panning is off.
        parent.getParent().requestDisallowInterceptTouchEvent(true);
        dragging = false;
        handled = true;
        break;
      case android.view.MotionEvent.ACTION_UP:
        // if we didn't travel more than touch slop on any axis, say that we were clicked.
        if (!scrollEnabled ||
            (Math.abs(event.getX() - downPoint.x) < touchSlop &&
             Math.abs(event.getY() - downPoint.y) < touchSlop)) {
          // Counts as a tap: with slop 16, a down at (100,100) and an up at (105,98) moved 5 and
          // 2, both under 16; when scrolling is off every up counts.
          controller.getListener().onReady();
        }
        parent.getParent().requestDisallowInterceptTouchEvent(false);
        handled = true;
        break;
      case android.view.MotionEvent.ACTION_MOVE:
        if (!scrollEnabled) {
          parent.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
          // use a touch slop threshold both for the x and y axis.
          if (dragging) {
            // if we've started dragging, keep it up, regardless of later motion.
          } else {
            // not yet dragging. are we moving vertically much?
            if (!verticalEnabled && Math.abs(event.getY() - downPoint.y) > touchSlop) {
              // moving vertically so bypass this listener.
              parent.getParent().requestDisallowInterceptTouchEvent(false);
              // handled stays false, so the parent can take the vertical gesture; this check
              // repeats on each move until dragging is set.
              break;
            }

            // are we moving horizontally much?
            if (Math.abs(event.getX() - downPoint.x) > touchSlop) {
              dragging = true;
            }
          }

          // Pans even before the slop is passed, by the delta from the previous event: after a
          // down at x=100, moves to 110 and 118 pan 10 then 8.
          controller
              .pan(event.getX() - currentPoint.x, verticalEnabled ? event.getY() - currentPoint.y : 0);
          currentPoint.set(event.getX(), event.getY());
          handled = true;
        }
        break;
    }
    return handled;
  }

  /**
   * An interface for objects that our OnTouchListener can send panning commands to.
   */
  interface PanTarget {
    StateListener getListener();

    /**
     * @param xOffset Pixels to pan in the x axis.
     * @param yOffset Pixels to pan in the y axis.
     */
    void pan(float xOffset, float yOffset);
  }

  private class FlingListener implements GestureDetector.OnGestureListener {
    private final Context context;
    private final View view;
    private final OverScroller scroller;

    FlingListener(Context context, View view) {
      this.context = context;
      this.view = view;
      scroller = new OverScroller(context);
      scroller.setFriction(0.1f);
    }

    @Override
    public boolean onDown(MotionEvent e) {
      // stop existing flings
      scroller.forceFinished(true);
      // A new touch halts any running fling at once.
      return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // Overwrites the shared points so the fling starts from where the finger left the screen.
      downPoint.set(e1.getX(), e1.getY());
      currentPoint.set(e2.getX(), e2.getY());
      startFling(Math.round(velocityX), Math.round(velocityY));
      return true;
    }

    private void startFling(int velocityX, int velocityY) {
      final View container = view;
      final ViewConfiguration viewConfig = ViewConfiguration.get(context);
      container.getParent()
          .requestDisallowInterceptTouchEvent(false);
      // Releases slower than the platform's minimum fling velocity just stop; the parent may
      // intercept again either way.
      if (Math.hypot(velocityX, velocityY) < viewConfig.getScaledMinimumFlingVelocity()) {
        return;
      }
      scroller.forceFinished(true);
      final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      // The scroller runs in absolute coordinates from the last touch point, bounded to 100 screen
      // widths either side; vertical velocity and bounds are zero unless vertical panning is on.
      scroller.fling(Math.round(currentPoint.x), Math.round(currentPoint.y), Math.round(velocityX),
          verticalEnabled ? Math.round(velocityY) : 0, metrics.widthPixels * -100,
          metrics.widthPixels * 100, verticalEnabled ? metrics.heightPixels * -100 : 0,
          verticalEnabled ? metrics.heightPixels * 100 : 0, 0, 0);
      // Local to this fling, so each frame pans by the change since the previous frame, e.g.
      // scroller x 500 then 520 pans 20; the runnable reposts itself until the scroller is
      // finished.
      final PointF lastPoint = new PointF(currentPoint.x, currentPoint.y);
      container.postOnAnimation(new Runnable() {
        @Override public void run() {
          if (!scroller.isFinished()) {
            scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            controller.pan(x - lastPoint.x, verticalEnabled ? y - lastPoint.y : 0);
            lastPoint.set(x, y);
            // Keeps the shared currentPoint in step so a later move or fling continues from here,
            // with x capped at the screen width.
            PanTouchListener.this.currentPoint.set(Math.min(x, metrics.widthPixels), y);
            container.postOnAnimation(this);
          }
        }
      });
    }
  }
}
