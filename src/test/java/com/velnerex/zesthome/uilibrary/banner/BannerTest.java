/*
 * Tests Banner's auto-play timing, wrap-around and click reporting in a Robolectric activity.
 * banner() builds a banner with a 5000 ms delay that logs every image bound into shown and every
 * click index into clicks. Tests then step the main looper clock with idle(). For several images
 * the pager holds one extra page at each end, copying the far end, so its count is images + 2. A
 * single image gets one page and no auto-play.
 */
package com.velnerex.zesthome.uilibrary.banner;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * JUnit makes a new instance per test, so both logs start empty in each test.
     */
    private final List<Integer> clicks = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();

    private Banner<String> banner(List<String> images) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Banner<String> banner = new Banner<>(activity);
        activity.setContentView(banner);
        banner.setImageCallback((data, position, view) -> shown.add(data));
        banner.setOnBannerListener(clicks::add);
        banner.setDelayTime(5000);
        banner.setImages(images);
        banner.start();
        // Runs what start() posted so the pager is ready before the first assertion.
        idle(0);
        return banner;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Builds every page of the pager off-screen and clicks it. */
    private void clickEachPage(Banner<String> banner) {
        PagerAdapter adapter = banner.getViewPager().getAdapter();
        // A detached container lets every page be built and clicked without moving the visible
        // pager.
        FrameLayout scratch = new FrameLayout(banner.getContext());
        for (int page = 0; page < adapter.getCount(); page++) {
            ((View) adapter.instantiateItem(scratch, page)).performClick();
        }
    }

    @Test
    public void autoPlayStepsEachDelayWrapsAroundAndStops() {
        Banner<String> banner = banner(Arrays.asList("a", "b", "c"));
        assertEquals(0, banner.getCurrentItem());
        // 4000 ms is still short of the 5000 ms delay, so the banner stays on item 0.
        idle(4000);
        assertEquals(0, banner.getCurrentItem());
        int[] seen = new int[5];
        for (int i = 0; i < seen.length; i++) {
            // The first step finishes the first 5000 ms, and each later step is one more delay,
            // giving 1, 2 and then a wrap back to 0.
            idle(i == 0 ? 1000 : 5000);
            seen[i] = banner.getCurrentItem();
        }
        assertEquals("[1, 2, 0, 1, 2]", Arrays.toString(seen));
        banner.stopAutoPlay();
        // 20000 ms is four delays; after stopAutoPlay none of them advances the item.
        idle(20000);
        assertEquals(2, banner.getCurrentItem());
    }

    @Test
    public void endPagesCopyTheOtherEndAndClickReportsTheItem() {
        Banner<String> banner = banner(Arrays.asList("a", "b", "c"));
        shown.clear();
        clickEachPage(banner);
        // With three images the five pages are c, a, b, c, a. Clicking a copy reports the index of
        // the real item it copies, not the page index.
        assertEquals(Arrays.asList("c", "a", "b", "c", "a"), shown);
        assertEquals(Arrays.asList(2, 0, 1, 2, 0), clicks);
    }

    @Test
    public void aSingleImageDoesNotPlay() {
        Banner<String> banner = banner(Collections.singletonList("a"));
        // One image gives exactly one page, with no copies at the ends.
        assertEquals(1, banner.getViewPager().getAdapter().getCount());
        idle(20000);
        assertEquals(0, banner.getViewPager().getCurrentItem());
        shown.clear();
        clickEachPage(banner);
        assertEquals(Collections.singletonList("a"), shown);
        assertEquals(Collections.singletonList(0), clicks);
    }
}
