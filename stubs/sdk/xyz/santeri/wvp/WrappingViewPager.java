package xyz.santeri.wvp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for WrappingViewPager (xyz.santeri.wvp; not served): a ViewPager whose height, when not
 * fixed by its parent, is the height of its current page. The app only lays it out, so only the
 * constructors and the measuring are here.
 * <p>
 * The current page is the non-decor child whose left edge sits at the scroll position (how
 * ViewPager lays out its pages). Before the first layout no child has a position yet; then the
 * tallest page is taken and a new layout pass is asked for once the pages are placed. A page
 * change asks for a new layout, so the height follows the page.
 */
public class WrappingViewPager extends ViewPager {

    private boolean remeasureAfterLayout;

    public WrappingViewPager(Context context) {
        super(context);
        init();
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    requestLayout();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The first pass lets ViewPager create the pages around the current item and fixes the
        // width; the pages are then measured again at their own height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // The library expects the adapter to report the current page through onPageChanged, and it
        // animates height changes; here the page is found from child positions, so no adapter call
        // is needed, and the height changes at once.
        View current = findCurrentPage();
        remeasureAfterLayout = current == null;
        int pageHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isDecor(child)) {
                continue;
            }
            if (current == null || child == current) {
                child.measure(childWidthSpec, childHeightSpec);
                pageHeight = Math.max(pageHeight, child.getMeasuredHeight());
            }
        }
        int height = pageHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (remeasureAfterLayout && findCurrentPage() != null) {
            remeasureAfterLayout = false;
            post(this::requestLayout);
        }
    }

    /**
     * The laid-out page closest to the scroll position, or null while no page has been laid out.
     */
    private View findCurrentPage() {
        int target = getScrollX() + getPaddingLeft();
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isDecor(child) || child.getWidth() == 0) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - target);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private static boolean isDecor(View child) {
        return child.getLayoutParams() instanceof LayoutParams
                && ((LayoutParams) child.getLayoutParams()).isDecor;
    }
}
