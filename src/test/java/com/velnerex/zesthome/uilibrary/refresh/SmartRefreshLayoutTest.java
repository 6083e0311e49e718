/*
 * Drives a SmartRefreshLayout that holds one empty FrameLayout through built touch sequences under
 * Robolectric, then counts listener calls and checks the state it ends in. Time moves only when
 * idle advances the paused main looper, so delayed finishes, posted starts and 250 ms springs
 * complete at chosen points. The both listener counts refreshes and loads for the tests that need
 * loading switched on.
 */
package com.velnerex.zesthome.uilibrary.refresh;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velnerex.zesthome.uilibrary.refresh.api.RefreshLayout;
import com.velnerex.zesthome.uilibrary.refresh.api.RefreshState;
import com.velnerex.zesthome.uilibrary.refresh.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    private SmartRefreshLayout layout;
    /**
     * JUnit makes a new instance for each test, so every test starts these counters at zero.
     */
    private int refreshes;
    private int loads;

    private final OnRefreshLoadMoreListener both = new OnRefreshLoadMoreListener() {
        @Override public void onRefresh(RefreshLayout l) { refreshes++; }
        @Override public void onLoadMore(RefreshLayout l) { loads++; }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        layout = new SmartRefreshLayout(activity);
        layout.addView(new FrameLayout(activity));
        activity.setContentView(layout);
        // Runs anything posted during setup before a test begins.
        idle(Duration.ZERO);
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private void touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Every event has x 100 and the same time; only y and the action change.
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        layout.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger drag from one height to another, then release. */
    private void pull(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        // The first move, a third of the way along, crosses the slop and starts the drag; the
        // second sets the final offset, which for 50 to 400 is well past the header height.
        touch(MotionEvent.ACTION_MOVE, from + (to - from) / 3);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
    }

    @Test
    public void refreshFiresOncePerPullAndStopsOnFinish() {
        layout.setOnRefreshListener(l -> refreshes++);
        pull(50, 400);
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());
        pull(50, 400); // ignored while refreshing
        assertEquals(1, refreshes);
        layout.finishRefresh();
        assertFalse(layout.isRefreshing());
        // A second of idle time outlasts the 250 ms spring, so settle has moved the state back to
        // None.
        idle(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, layout.getState());
        pull(50, 120); // shorter than the header: springs back
        assertEquals(1, refreshes);
        assertEquals(RefreshState.None, layout.getState());
        pull(50, 400);
        assertEquals(2, refreshes);
        layout.finishRefresh();
        idle(Duration.ofSeconds(1));
        pull(400, 50); // no load-more listener: pulling up does nothing
        assertFalse(layout.isLoading());
    }

    @Test
    public void loadMoreFiresOnceAndIsBlockedAfterNoMoreData() {
        // The combined listener switches loading on, since setEnableLoadMore is never called here.
        layout.setOnRefreshListener(both);
        // The finger moves up, and the empty FrameLayout cannot scroll, so the footer drag starts
        // at once.
        pull(400, 50);
        assertEquals(1, loads);
        assertTrue(layout.isLoading());
        pull(400, 50);
        assertEquals(1, loads);
        // Ends the load and sets noMoreData, so the next pull only reaches PullUpToLoad and
        // springs back.
        layout.finishLoadMoreWithNoMoreData();
        assertFalse(layout.isLoading());
        idle(Duration.ofSeconds(1));
        pull(400, 50);
        assertEquals(1, loads);
        assertFalse(layout.isLoading());
        idle(Duration.ofSeconds(1));
        layout.resetNoMoreData();
        pull(400, 50);
        assertEquals(2, loads);
        assertEquals(0, refreshes);
    }

    @Test
    public void autoRefreshRunsOnTheNextTurnAndDelayedFinishWaits() {
        layout.autoRefresh();
        layout.setOnRefreshListener(both); // set after autoRefresh, still called
        assertEquals(0, refreshes);
        // Idling with zero duration runs the posted start, which finds the listener set in the
        // meantime.
        idle(Duration.ZERO);
        assertEquals(1, refreshes);
        // With a 2000 ms delay the layout is still refreshing after 1500 ms and finished after
        // 2100 ms in total.
        layout.finishRefresh(2000);
        idle(Duration.ofMillis(1500));
        assertTrue(layout.isRefreshing());
        idle(Duration.ofMillis(600));
        assertFalse(layout.isRefreshing());
        // With refreshing disabled, neither the posted autoRefresh nor the pull can start one, so
        // the count stays at 1.
        layout.setEnableRefresh(false);
        layout.autoRefresh();
        pull(50, 400);
        idle(Duration.ofSeconds(1));
        assertEquals(1, refreshes);
    }

    @Test
    public void aLayoutDetachedWithAFinishPendingComesBackIdle() {
        layout.setOnRefreshListener(both);
        pull(50, 400);
        layout.finishRefresh(2000);
        ViewGroup parent = (ViewGroup) layout.getParent();
        // Removing and re-adding detaches the layout while the delayed finish is pending;
        // detaching drops that finish and resets state and offset, so no finish is needed.
        parent.removeView(layout);
        parent.addView(layout);
        idle(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, layout.getState());
        // Child 0 is the FrameLayout content, since header and footer are added after it.
        assertEquals(0f, layout.getChildAt(0).getTranslationY(), 0f);
        pull(50, 400);
        // A new pull starts a second refresh, so the layout works normally again.
        assertEquals(2, refreshes);
    }
}
