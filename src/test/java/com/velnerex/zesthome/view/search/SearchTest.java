/*
 * Drives the search screen end to end under Robolectric. Each test seeds two history keywords into
 * the app's search cache, launches the main screen and taps its search button to reach the search
 * activity. A keyword is submitted by setting the field's text and firing the keyboard search
 * action. The test then follows the results activity that was started and polls its toolbar and
 * list text until the server's answer arrives. History is read back as the texts of the history
 * RecyclerView, so every assertion relies on its newest-first order.
 */
package com.velnerex.zesthome.view.search;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.cache.SearchCache;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListKeywordsActivity;
import com.velnerex.zesthome.view.search.index.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit builds a new test instance for each test method, so each test has its own host for
     * launching activities, following started ones and running the looper.
     */
    private final AppHost host = new AppHost();

    private SearchActivity openFromMain() {
        AppHost.server();
        ZestHomeApp app = ZestHomeApp.getInstance();
        // Cleared before MainActivity is launched, so the first-in flag is already set when the
        // main screen starts.
        new AppPrefs(app).markNotFirstIn();
        SearchCache cache = app.getCacheStore().getSearchCache();
        // Added oldest first, so the history list reads 床 then 茶几, with the newest at the head, as
        // each test's first check expects.
        cache.addKeyword("茶几");
        cache.addKeyword("床");
        return openFrom(host.launch(MainActivity.class));
    }

    private SearchActivity openFrom(Activity main) {
        main.findViewById(R.id.ib_search).performClick();
        // The click only starts SearchActivity; followNext waits up to 5000 ms and returns it, and
        // settle lets its history list lay out before rows are read or tapped.
        SearchActivity search = (SearchActivity) host.followNext(5000);
        host.settle(300);
        return search;
    }

    private static List<String> history(SearchActivity search) {
        // Collects every text under the history list in on-screen order, so the result mirrors the
        // displayed row order.
        return AppHost.texts(search.findViewById(R.id.rv_his));
    }

    private static void submit(SearchActivity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        // Takes the same path as pressing search on the soft keyboard, without needing a real
        // input method.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aSearchGoesToTheHeadOfHistoryAndOpensItsResults() {
        SearchActivity search = openFromMain();
        assertEquals(Arrays.asList("床", "茶几"), history(search));

        submit(search, "沙发");
        Activity results = host.followNext(5000);
        assertTrue(results instanceof ProductListKeywordsActivity);
        // Results load asynchronously, so the toolbar is polled for up to 15 s; "(2)" is the
        // product count the server returned for the keyword.
        assertTrue(host.runUntil(() -> AppHost.texts(results.findViewById(R.id.toolbar)).contains("沙发(2)"), 15000));
        assertTrue(AppHost.texts(results.findViewById(R.id.recycler)).contains("云朵三人位布艺沙发"));
        host.settle(300);
        // After the search, the new keyword heads the history ahead of the two seeded ones.
        assertEquals(Arrays.asList("沙发", "床", "茶几"), history(search));
    }

    @Test
    public void blankKeywordsAreIgnoredAndATappedEntrySearchesAgain() {
        SearchActivity search = openFromMain();
        submit(search, "   ");
        host.settle(300);
        // Drains every activity the search screen started; none may be a product list, so a
        // whitespace-only keyword starts no search and, as checked next, does not join the
        // history.
        for (Intent next; (next = Shadows.shadowOf(search).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next), String.valueOf(next.getComponent()).contains("ProductList"));
        }
        assertEquals(Arrays.asList("床", "茶几"), history(search));

        View clear = search.findViewById(R.id.iv_del);
        // The field still holds the three spaces, so the clear button is visible; tapping it
        // empties the field and hides the button.
        assertTrue(clear.isShown());
        clear.performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        RecyclerView his = search.findViewById(R.id.rv_his);
        // Child 1 is the older entry 茶几; searching it again moves it to the head ahead of 床
        // without adding a duplicate.
        his.getChildAt(1).performClick();
        Activity results = host.followNext(5000);
        assertTrue(host.runUntil(() -> AppHost.texts(results.findViewById(R.id.toolbar)).contains("茶几(1)"), 15000));
        host.settle(300);
        assertEquals(Arrays.asList("茶几", "床"), history(search));
    }

    @Test
    public void aSwipedHistoryEntryStaysGone() {
        SearchActivity search = openFromMain();
        RecyclerView his = search.findViewById(R.id.rv_his);
        View row = his.getChildAt(0);                       // 床, the newest
        long down = SystemClock.uptimeMillis();
        // The touch point is vertically centred on the row and 10 px in from its right edge.
        float y = row.getY() + row.getHeight() / 2f, x = row.getWidth() - 10;
        his.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart each step a tenth of x to the left, so the tenth move reaches x =
        // 0 and the swipe spans the row's width.
        for (int i = 1; i <= 10; i++) {
            host.settle(16);
            his.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        his.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, y, 0));
        // The long settle lets the dismissal animation and the removal finish before the list is
        // read.
        host.settle(1000);
        assertEquals(Arrays.asList("茶几"), history(search));

        search.finish();
        // A fresh main and search screen read history from the cache again, so 床 still being
        // absent shows the swipe removed it from storage and not just from the list.
        assertEquals(Arrays.asList("茶几"), history(openFrom(host.launch(MainActivity.class))));
    }

    @Test
    public void aKeywordWithoutProductsShowsTheEmptyState() {
        SearchActivity search = openFromMain();
        submit(search, "衣柜");
        Activity results = host.followNext(5000);
        EmptyLayout empty = results.findViewById(R.id.view_empty);
        // Polls until the empty layout reports state 1, then checks its message and the zero count
        // in the toolbar.
        assertTrue(host.runUntil(() -> empty.getState() == 1, 15000));
        assertTrue(AppHost.texts(empty).contains("暂无数据"));
        assertTrue(AppHost.texts(results.findViewById(R.id.toolbar)).contains("衣柜(0)"));
    }
}
