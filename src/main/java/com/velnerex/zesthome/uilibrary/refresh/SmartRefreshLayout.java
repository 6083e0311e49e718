/*
 * Wraps one content child with a header above it and a footer below it, and moves all three
 * together by one shared offset, spinner, as a vertical drag proceeds. dispatchTouchEvent takes
 * over a vertical drag once the content cannot scroll further that way. It maps finger travel to
 * the offset and drives the RefreshState that header and footer hear about through setState. On
 * release, release either starts a refresh or load, which fires the listeners, or animates back to
 * zero. Finish calls later move a running state to a finished one and animate back, and settle
 * returns the layout to None once the offset is zero.
 */
package com.velnerex.zesthome.uilibrary.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.velnerex.zesthome.uilibrary.refresh.api.DefaultRefreshFooterCreator;
import com.velnerex.zesthome.uilibrary.refresh.api.DefaultRefreshHeaderCreator;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshFooter;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshHeader;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshState;
import com.velnerex.zesthome.uilibrary.refresh.footer.RefreshFooterView;
import com.velnerex.zesthome.uilibrary.refresh.header.impl.RefreshHeaderView;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnLoadMoreListener;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnMultiPurposeListener;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshListener;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;
import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;

/**
 * Pull-to-refresh around one content view. Pulling down past the header's height and releasing
 * starts a refresh, pulling up past the footer's height at the end of the content starts loading
 * more; each start calls its listener once, and finishRefresh / finishLoadMore end it.
 * autoRefresh starts a refresh on the next main-loop turn, so a listener set right after it still
 * gets the call. Loading more is off until a load-more listener is set or setEnableLoadMore(true).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Half of the finger travel becomes offset: a 200 px drag past the start point moves the
     * content 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in ms of every spring animation that animateSpinner starts.
     */
    private static final int ANIM_DURATION = 250;

    /**
     * These are static, so a creator set here applies to every layout in the process that has no
     * header or footer of its own when ensureParts runs.
     */
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    /**
     * Runs autoRefresh starts and delayed finishes on the main thread; onDetachedFromWindow drops
     * everything it still holds.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Vertical travel must exceed this scaled slop before a drag is taken over, and the drag
     * origin is shifted by it so the offset starts from zero.
     */
    private final int touchSlop;
    /**
     * Fixed pixel heights from 60 dp and 50 dp; they size the header and footer views and are the
     * thresholds past which a release starts a refresh or a load.
     */
    private final int headerHeight;
    private final int footerHeight;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    /**
     * Kept so that a header or footer set later gets the same colors.
     */
    private int[] primaryColors;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /**
     * Set once setEnableLoadMore is called; after that, a load-more listener no longer switches
     * loading on or off.
     */
    private boolean manualLoadMore = false;
    /**
     * While true, a pull up still moves the footer but never reaches ReleaseToLoad, so no load
     * starts.
     */
    private boolean noMoreData = false;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private RefreshState state = RefreshState.None;
    /**
     * Current vertical offset in px shared by content, header and footer: positive when pulled
     * down, negative when pulled up, zero at rest.
     */
    private int spinner;
    /**
     * One spring runs at a time; a new drag or a new animation cancels the old one.
     */
    private ValueAnimator animator;
    private float downX;
    private float downY;
    /**
     * Finger y that maps to offset zero for the current drag.
     */
    private float dragStartY;
    private boolean dragging;
    /**
     * Direction of the current drag; true means a pull down toward refresh.
     */
    private boolean dragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = DensityUtil.dp2px(60);
        footerHeight = DensityUtil.dp2px(50);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    // ---- parts ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are scanned in order. A RefreshHeader or RefreshFooter fills its slot only
        // while that slot is empty; otherwise the child falls through to the content slot, which
        // takes the first such child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layouts built in code never get onFinishInflate, so attaching is where their content,
        // header and footer are found or created.
        ensureParts();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending autoRefresh and delayed-finish runnables, so a finish posted before
        // detaching never runs.
        handler.removeCallbacksAndMessages(null);
        // Cancelling also calls onAnimationEnd and so settle; the reset below applies either way.
        if (animator != null) {
            animator.cancel();
        }
        // The finishes just dropped would have put it back; a layout attached again starts idle.
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    private void ensureParts() {
        // Views added after inflation are found here; the content is the first child that is
        // neither a header nor a footer.
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                    content = child;
                    break;
                }
            }
        }
        // A missing header comes from the static creator, or is a RefreshHeaderView when no
        // creator is set; the footer below follows the same rule.
        if (header == null) {
            setRefreshHeader(headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this)
                    : new RefreshHeaderView(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this)
                    : new RefreshFooterView(getContext()));
        }
    }

    /**
     * The earlier header view is removed before the new one is added, always full width and
     * headerHeight tall, and stored colors are passed on.
     */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        if (primaryColors != null) {
            newHeader.setPrimaryColors(primaryColors);
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        if (primaryColors != null) {
            newFooter.setPrimaryColors(primaryColors);
        }
        // A replacement footer gets the current no-more-data flag, so the flag carries over to it.
        newFooter.setNoMoreData(noMoreData);
        return this;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the content decides the layout's own size, since header and footer sit outside it.
        // For example, content 300 px tall with 10 px margins top and bottom and 5 px padding on
        // each side asks for 330 px before resolveSize applies the parent's spec.
        int width = 0;
        int height = 0;
        // Checking the parent skips a content view that has since been removed or moved to another
        // parent.
        if (content != null && content.getParent() == this) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        // Header and footer are measured afterwards at the full inner width and their exact fixed
        // heights, so their size never depends on the content.
        int inner = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.getView().measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // At rest the header lies just above the top padding and the footer just below the bottom
        // padding, outside the visible area; only translation brings them in.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null && content.getParent() == this) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (header != null) {
            header.getView().layout(left, top - headerHeight, right, top);
        }
        if (footer != null) {
            footer.getView().layout(left, bottom, right, bottom + footerHeight);
        }
        // Reapplies the current offset to every part, so a header or footer added since the last
        // move gets the same translation as the content and another onMoving call.
        moveSpinner(spinner, false);
    }

    /**
     * Measure and layout cast the content's params to MarginLayoutParams; the generate methods
     * below convert anything else, and the default matches the parent in both directions.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Handling the gesture at dispatch lets the layout see every event even when a child
        // consumes the stream.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Parts are ensured on every down, so a header and footer exist before any drag
                // can begin.
                ensureParts();
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                // The down still reaches the children so taps and scrolls work, but true is
                // returned regardless so the layout keeps receiving the rest of the gesture.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only from rest or a finished state, once vertical travel passes
                // the slop and exceeds horizontal travel, toward an enabled side whose content end
                // has been reached.
                if (!dragging && canStartDrag()) {
                    float dy = e.getY() - downY;
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(e.getX() - downX)) {
                        // A pull down needs content that cannot scroll up (direction -1); a pull
                        // up needs content that cannot scroll down (+1).
                        if (dy > 0 && enableRefresh && header != null && !canContentScroll(-1, e)) {
                            beginDrag(true, e);
                        } else if (dy < 0 && enableLoadMore && footer != null && !canContentScroll(1, e)) {
                            beginDrag(false, e);
                        }
                    }
                }
                if (dragging) {
                    // The offset is capped at 2.5 times the part's height, so a 60 px header gives
                    // a 150 px cap.
                    int max = (int) ((dragDown ? headerHeight : footerHeight) * 2.5f);
                    // Worked example: with dragStartY at 58 and the finger at 300, (300 - 58) *
                    // 0.5 = 121 px, which is past a 60 px header, so the state becomes
                    // ReleaseToRefresh.
                    int value = (int) ((e.getY() - dragStartY) * DRAG_RATE);
                    // Each drag is clamped to its own sign, so moving back past the start pins the
                    // offset at zero instead of switching to the other part.
                    value = dragDown ? Math.min(Math.max(value, 0), max) : Math.max(Math.min(value, 0), -max);
                    moveSpinner(value, true);
                    if (dragDown) {
                        setState(value >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        // With noMoreData set, a pull up never leaves PullUpToLoad, so the release
                        // springs back without a load.
                        setState(-value >= footerHeight && !noMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                    // A taken-over move is consumed and never reaches the children, which
                    // beginDrag has already cancelled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both end a drag, so a cancelled gesture already past the threshold
                // still starts its refresh or load.
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Finished states count as idle here, so a new pull can begin while the spring back from a
     * finish is still running.
     */
    private boolean canStartDrag() {
        return state == RefreshState.None || state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish;
    }

    private void beginDrag(boolean down, MotionEvent e) {
        dragging = true;
        dragDown = down;
        // Shifting the origin by the slop in the drag's direction makes the offset grow from zero
        // where the slop was crossed instead of jumping; a down at 50 with an 8 px slop gives a
        // start of 58.
        dragStartY = downY + (down ? touchSlop : -touchSlop);
        // Stops any running spring so it cannot move the parts while the finger does.
        if (animator != null) {
            animator.cancel();
        }
        // Children get a copied event turned into CANCEL, so a press or scroll they began on the
        // down ends before the layout takes over.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean canContentScroll(int direction, MotionEvent e) {
        if (content == null) {
            return false;
        }
        // The event point is moved into the content's own coordinates, removing its position and
        // its current translation, which equals the offset.
        return canScroll(content, direction, e.getX() - content.getLeft() - content.getTranslationX(),
                e.getY() - content.getTop() - content.getTranslationY());
    }

    /**
     * True if view, or a descendant under the point (view-local coordinates), can still scroll.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        // An invisible view never counts as scrollable, and neither do its children.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from last to first, the reverse of drawing order, so the
            // topmost child under the point is tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Adding the group's scroll and removing the child's left and translation maps the
                // point into the child's coordinates; children whose bounds do not contain it are
                // skipped.
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        // Only a state reached past a threshold starts work; anything else, including a pull short
        // of the threshold, returns to None and springs back to zero.
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    // ---- states ----

    private void startRefresh() {
        // autoRefresh reaches here without a touch, so parts are ensured first.
        ensureParts();
        // The state changes before the listeners run, so a listener sees isRefreshing() as true
        // and may call finishRefresh from inside the call.
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        // A multi-purpose listener that is the same object as the refresh listener is not called
        // twice.
        if (multiPurposeListener != null && multiPurposeListener != refreshListener) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        // No ensureParts here, because a load starts only from a drag whose down already ensured
        // the parts.
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null && multiPurposeListener != loadMoreListener) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        // Repeated states are dropped, so header and footer hear each transition once even though
        // a drag sets the state on every move.
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    /**
     * Content moves by the full offset, the header only by the positive part and the footer only
     * by the negative part, so the side not being pulled stays put; each gets onMoving only for
     * its own sign, and both get it at zero.
     */
    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(value, 0));
            if (value >= 0) {
                // Fraction of the header height, so 90 px of a 60 px header gives 1.5; the
                // multi-purpose listener's last argument is 1.5 times the header height, 90 here.
                float percent = value / (float) headerHeight;
                header.onMoving(isDragging, percent, value, headerHeight);
                if (multiPurposeListener != null) {
                    multiPurposeListener.onHeaderMoving(header, isDragging, percent, value, headerHeight,
                            (int) (headerHeight * 1.5f));
                }
            }
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(value, 0));
            if (value <= 0) {
                // The footer gets the distance as a positive number: an offset of -25 with a 50 px
                // footer gives 0.5 and 25.
                footer.onMoving(isDragging, -value / (float) footerHeight, -value, footerHeight);
            }
        }
    }

    private void animateSpinner(int target) {
        if (animator != null) {
            // Cancelling runs the old animator's end listener, and so settle, before the new
            // animator starts.
            animator.cancel();
        }
        // When already at the target no animator runs and settle is called directly, so a finish
        // at offset zero still reaches None.
        if (spinner == target) {
            settle();
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIM_DURATION);
        // Frames pass isDragging false, so header and footer can tell a spring from a finger.
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on cancel as well as on completion; settle only acts once the offset is
                // back at zero.
                settle();
            }
        });
        animator.start();
    }

    /**
     * A finished refresh or load goes back to None once the content is back in place.
     */
    private void settle() {
        if (spinner == 0 && (state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish)) {
            setState(RefreshState.None);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        // The array is kept, so header and footer set afterwards get the same colors.
        primaryColors = colors;
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        if (footer != null) {
            footer.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        // Resource ids are resolved to colors through the layout's context before being passed on;
        // an empty list gives an empty array.
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return setPrimaryColors(colors);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        // Marks the choice as explicit, so setOnLoadMoreListener leaves enableLoadMore alone from
        // then on.
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /**
     * Takes a refresh-only listener; one that also loads more (OnRefreshLoadMoreListener, ...) is set
     * for both.
     */
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        // Storing the listener as the load listener as well also switches loading on, unless
        // setEnableLoadMore was called.
        if (listener instanceof OnLoadMoreListener) {
            setOnLoadMoreListener((OnLoadMoreListener) listener);
        }
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Until setEnableLoadMore is called, loading follows the listener: setting one turns it
        // on, null turns it off.
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // setOnRefreshListener's instanceof check stores this listener for both refresh and load.
        return setOnRefreshListener(listener);
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        // Called at each start and header move alongside the specific listeners.
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        // Only blocks later loads through the drag state; a load already running keeps running.
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        return finishAfter(delayed, RefreshState.Refreshing, RefreshState.RefreshFinish);
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        // The refresh is finished first, then the flag is set and passed to the footer.
        finishRefresh();
        return setNoMoreData(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishAfter(delayed, RefreshState.Loading, RefreshState.LoadFinish);
    }

    /**
     * After delayed ms (at once if none), a layout still in running goes to finished and springs back.
     */
    private SmartRefreshLayout finishAfter(int delayed, RefreshState running, RefreshState finished) {
        // The state is checked when the runnable runs, not when it is posted, so a finish for work
        // that already ended, or was reset by detaching, does nothing.
        Runnable finish = () -> {
            if (state == running) {
                setState(finished);
                animateSpinner(0);
            }
        };
        // A zero or negative delay finishes at once on the caller's thread; otherwise the finish
        // waits on the main looper.
        if (delayed <= 0) {
            finish.run();
        } else {
            handler.postDelayed(finish, delayed);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        // The load ends first, reaching LoadFinish; noMoreData then keeps later pulls short of
        // ReleaseToLoad until resetNoMoreData.
        finishLoadMore();
        return setNoMoreData(true);
    }

    /**
     * Starts a refresh on the next main-loop turn if refreshing is enabled and nothing runs.
     */
    @Override
    public boolean autoRefresh() {
        handler.post(() -> {
            // Both checks run when the post runs, so the settings at that moment decide, not those
            // at call time.
            if (enableRefresh && canStartDrag()) {
                startRefresh();
            }
        });
        // Returns true whether or not a refresh later starts.
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
