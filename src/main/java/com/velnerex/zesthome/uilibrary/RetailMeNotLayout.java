/*
 * Stacks adapter-supplied card views vertically so that each card overlaps the one before it, with
 * card tops pageHeight apart, and scrolls the whole stack by dragging, flinging and snapping to a
 * card. onSizeChanged derives the sizes and calls populate, which needs an adapter already set
 * through setAdapter. Touches go to a GestureDetector subclass whose listener moves the scroll
 * offset, while computeScroll runs Scroller animations. Both turn the offset into currentIndex and
 * pageOffset and pass them to every card, so each card view must implement
 * OnScrollChangedListener. A white panel sits below the last card.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.velnerex.zesthome.core.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RetailMeNotLayout extends FrameLayout {

    private final RelativeLayout contentLayout;
    private final Scroller scroller;

    public RetailMeNotLayout(Context context) {
        this(context, null);
    }

    public RetailMeNotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new RelativeLayout(context);
        scroller = new Scroller(context);
        // Distance in pixels a move must exceed before onInterceptTouchEvent takes the gesture
        // from a child.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The detector subclass also reports ACTION_UP to the listener, and that is where a plain
        // drag snaps to a card.
        gestureDetector = new TouchDetector(context, new ScrollGestureListener());
    }

    private boolean laidOut;
    private int width;
    private int height;
    /**
     * Card height and the distance between consecutive card tops. Both scale with the width, as
     * set in onSizeChanged.
     */
    private int itemHeight;
    private int pageHeight;
    private int touchSlop;
    private float lastInterceptY;

    private boolean touchActive;
    /**
     * Offset at which the last card's top reaches the view's top. Offsets above it or below 0
     * occur only as overscroll, which is animated back.
     */
    private int maxScrollY;
    private int downScrollY;
    private float downRawY;
    private final GestureDetector gestureDetector;
    private int scrollY;
    /**
     * True from onFling until the fling is cut short in computeScroll. While it is set, onTouchUp
     * does not snap.
     */
    private boolean flinging;
    /**
     * True while the Scroller is animating. In that state a new ACTION_DOWN is intercepted so the
     * finger stops the animation.
     */
    private boolean autoScrolling;
    private int currentIndex;
    private float pageOffset;
    private int scrollDuration = 400;
    private float dragFactor = 0.8f;
    private int flingVelocityThreshold = 350;


    /**
     * Every card view from the adapter must implement this. It receives the index and the clamped
     * fraction on each drag step and each animation frame.
     */
    public interface OnScrollChangedListener {
        void onScrolled(int index, float offset);
    }

    /**
     * Called from onScroll whenever the dragged index is a multiple of 5, so it must be set before
     * the user drags.
     */
    public static interface AddCallback {
        void onPageChanged();
    }

    private AddCallback addCallback;

    private Adapter adapter;

    private List<OnScrollChangedListener> listeners = new ArrayList<>();

    private void addListener(OnScrollChangedListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    /**
     * Rebuilds all children from the adapter when the view has a non-zero area. Each card gets a
     * RelativeLayout holder itemHeight tall, translated to i * pageHeight, so later cards cover
     * the lower part of earlier ones.
     */
    void populate() {
        if (width * height < 1) {
            laidOut = false;
        } else {
            laidOut = true;
            int count = adapter.getCount();
            // With 3 cards and a pageHeight of 264, maxScrollY is 528.
            maxScrollY = count < 1 ? 0 : (count - 1) * pageHeight;
            listeners.clear();

            // This also removes contentLayout, which is added again last so it draws above every
            // card.
            removeAllViewsInLayout();

            for (int i = 0; i < count; i++) {
                RelativeLayout holder = new RelativeLayout(getContext());
                View childView = adapter.getView(i, holder, itemHeight, pageHeight);
                if (!(childView instanceof OnScrollChangedListener)) {
                    throw new IllegalArgumentException("adapter getView return child -> must impl RetailMeNotLayout.OnScrollChangedListener");
                }
                addListener((OnScrollChangedListener) childView);
                holder.addView(childView);
                holder.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
                holder.setTranslationY(i * pageHeight);
                addView(holder);
            }

            contentLayout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    height - (count < 1 ? 0 : itemHeight)));

            int translationY = 0;
            if (count >= 1) {
                // The panel starts where the last card ends. With itemHeight 808 and pageHeight
                // 264, three cards put it at 808 + 2 * 264 = 1336. The count == 1 branch gives the
                // same value.
                translationY = count == 1 ? itemHeight : itemHeight + (count - 1) * pageHeight;
            }

            contentLayout.setTranslationY(translationY);
            contentLayout.setBackgroundColor(Color.WHITE);
            addView(contentLayout);
        }
    }

    /**
     * computeScroll applies each step of the animation after invalidate schedules a redraw.
     */
    public void smoothScrollTo(int startY, int dy, int duration) {
        autoScrolling = true;
        scroller.startScroll(0, startY, 0, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // A fling that has slowed below the threshold is stopped and replaced by a snap, so it
            // does not come to rest between cards.
            if (flinging && scroller.getCurrVelocity() < flingVelocityThreshold) {
                flinging = false;
                scroller.forceFinished(true);
                // Snaps to the nearer card: an offset of 0.5 or less stays on currentIndex. At
                // currY 396 with pageHeight 264 the index is 1.5, so it snaps to 264.
                int targetIndex = currentIndex + (pageOffset > 0.5f ? 1 : 0);
                int currentY = scroller.getCurrY();
                smoothScrollTo(currentY, targetIndex * pageHeight - currentY, scrollDuration);
                return;
            }

            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // While bouncing back from above the first card, currY -100 gives -0.38. That
            // truncates to index 0, and the negative fraction is clamped to 0.
            float index = scroller.getCurrY() / (float) pageHeight;
            this.currentIndex = (int) index;
            this.pageOffset = index % 1f;

            if (currentIndex < 0) {
                currentIndex = 0;
            }

            if (pageOffset < 0) {
                pageOffset = 0;
            }

            for (OnScrollChangedListener listener : listeners) {
                listener.onScrolled(currentIndex, pageOffset);
            }

            postInvalidate();
            autoScrolling = true;
        } else {
            autoScrolling = false;
        }
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                lastInterceptY = ev.getRawY();

                // Touching during an animation takes the gesture here, so onDown stops the
                // Scroller instead of the card getting the touch.
                if (autoScrolling) {
                    autoScrolling = false;
                    return true;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Takes only vertical moves beyond touchSlop, so taps stay with the cards. Once
                // the gesture is taken here, onTouchEvent gets the rest of it without its
                // ACTION_DOWN, which is why onScroll can start a drag itself.
                if (Math.abs(ev.getRawY() - lastInterceptY) > touchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                return false;
        }

        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
        // Scales from a 588-pixel basis: at width 1080, itemHeight is 808 and pageHeight is 264
        // after truncation.
        this.itemHeight = (int) ((w / 588f) * 440f);
        this.pageHeight = (int) ((w / 588f) * 144f);

        // Cards are built only once. Later size changes update the scrolling sizes but not the
        // existing cards.
        if (!laidOut) {
            populate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * A null adapter is ignored. Setting an adapter does not rebuild the cards, so it must happen
     * before the view is first sized.
     */
    public void setAdapter(Adapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            this.adapter.host = this;
        }
    }

    private class TouchDetector extends GestureDetector {
        private final ScrollGestureListener listener;

        public TouchDetector(Context context, ScrollGestureListener listener) {
            super(context, listener);
            this.listener = listener;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The base detector handles ACTION_UP first and calls onFling, so onTouchUp finds
            // flinging already set and leaves the fling running.
            boolean result = super.onTouchEvent(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    listener.onTouchUp(event);
                    break;
            }

            return result;
        }
    }

    private class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Ends a drag: an overscrolled offset animates back to 0 or maxScrollY, and any other
         * offset animates to the nearer card.
         */
        public boolean onTouchUp(MotionEvent event) {
            touchActive = false;

            scrollY = getScrollY();

            if (!flinging) {
                if (scrollY < 0) {
                    smoothScrollTo(scrollY, 0 - scrollY, scrollDuration);
                } else if (scrollY > maxScrollY) {
                    smoothScrollTo(scrollY, maxScrollY - scrollY, scrollDuration);
                } else {

                    int targetIndex = currentIndex + (pageOffset > 0.5f ? 1 : 0);
                    smoothScrollTo(scrollY, targetIndex * pageHeight - scrollY, scrollDuration);

                }
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            touchActive = true;
            flinging = false;
            downScrollY = getScrollY();
            downRawY = e.getRawY();
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            flinging = true;
            scrollY = getScrollY();

            if (scrollY < 0) {
                smoothScrollTo(scrollY, 0 - scrollY, scrollDuration);
            } else if (scrollY > maxScrollY) {
                smoothScrollTo(scrollY, maxScrollY - scrollY, scrollDuration);
            } else {

                if (Math.abs(velocityY) > flingVelocityThreshold) {
                    autoScrolling = true;
                    // The velocity is negated because the offset grows as the finger moves up, and
                    // the fling is bounded to 0..maxScrollY. Calling computeScroll applies the
                    // first step at once.
                    scroller.fling(0, scrollY, 0, (int) -velocityY, 0, 0, 0, maxScrollY);
                    computeScroll();
                    return true;
                }

                int targetIndex = currentIndex + (pageOffset > 0.5f ? 1 : 0);
                smoothScrollTo(scrollY, targetIndex * pageHeight - scrollY, scrollDuration);
            }

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Starts the drag when onDown was not received for this gesture. This first event only
            // records the baseline.
            if (!touchActive) {
                touchActive = true;
                flinging = false;
                downScrollY = getScrollY();
                downRawY = e2.getRawY();
                scroller.forceFinished(true);
            } else {
                float diff = e2.getRawY() - downRawY;
                // A finger moved 100 px down from offset 0 gives moveY = -80, because dragFactor
                // is 0.8.
                float moveY = downScrollY - diff * dragFactor;
                int preY = getScrollY();

                // Once past an edge, only half of the overshoot is shown, for example -40 instead
                // of -80.
                if (preY < 0) {
                    scrollTo(0, (int) moveY / 2);
                } else if (preY > maxScrollY) {
                    scrollTo(0, maxScrollY + (int) (moveY - maxScrollY) / 2);
                } else {
                    scrollTo(0, (int) moveY);
                }

                // The index uses the unhalved moveY.
                float index = moveY / pageHeight;
                currentIndex = (int) index;
                pageOffset = index % 1f;

                if (currentIndex < 0) {
                    currentIndex = 0;
                }

                if (pageOffset < 0) {
                    pageOffset = 0;
                }

                for (OnScrollChangedListener listener : listeners) {
                    listener.onScrolled(currentIndex, pageOffset);
                }

                LogUtils.error("realIndex->" + currentIndex);
                // Index 0 is a multiple of 5, so dragging within the first card calls this on
                // every scroll step.
                if (currentIndex % 5 == 0) {
                    addCallback.onPageChanged();
                }
            }


            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * getView receives the card's holder, itemHeight and pageHeight. Its result must implement
     * OnScrollChangedListener, or populate throws IllegalArgumentException.
     */
    public static abstract class Adapter {

        public abstract int getCount();

        private RetailMeNotLayout host;

        public abstract View getView(int index, ViewGroup parent, int itemHeight, int pageHeight);
    }

    public void setAddCallback(AddCallback callback) {
        this.addCallback = callback;
    }
}
