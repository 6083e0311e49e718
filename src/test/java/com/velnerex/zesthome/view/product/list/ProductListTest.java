/*
 * Robolectric tests of the product list screen: sorting, lists opened from product ids, the filter
 * screen and its result, paging by pull-up, and a re-sort that fails. open() launches the list for
 * a category query, and then waits until either rows arrive or the empty layout leaves state 2.
 * The helpers read rows from the ProductListAdapter, tap controls by their visible text, and hand
 * the filter's result back to the list by hand. Tests that add products or make requests fail do
 * so on the shared server, and they remove the added products again in a finally block.
 */
package com.velnerex.zesthome.view.product.list;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.SiftProductListEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.view.product.list.activity.ProductFilterActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListActivity;
import com.velnerex.zesthome.view.product.list.adapter.ProductListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    private final AppHost host = new AppHost();

    /** The list of a category as the category tab opens it. */
    private ProductListActivity open(String name, String cat) {
        AppHost.server();
        CategoryDetailEntity entity = new CategoryDetailEntity();
        entity.setName(name);
        // The category is passed as a search query on the entity, the way the category tab builds
        // it.
        entity.setQueryUri("/search_api/search/product/?cat=" + cat);
        ProductListActivity list = host.launch(ProductListActivity.class,
                ProductListActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), entity));
        // Either branch ends the wait, so a category with no products returns at once instead of
        // timing out.
        assertTrue(host.runUntil(() -> adapter(list).getDataSize() > 0
                || ((EmptyLayout) list.findViewById(R.id.view_empty)).getState() != 2, 15000));
        host.settle(300);
        return list;
    }

    private static ProductListAdapter adapter(Activity list) {
        return (ProductListAdapter) ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter();
    }

    private static List<String> names(Activity list) {
        List<String> out = new ArrayList<>();
        for (SiftProductListEntity p : adapter(list).getData()) {
            // Each entry is a product name and its bottom price joined by a space, so the tests
            // can compare both the order and the prices.
            out.add(p.getProductName() + " " + p.getBottomPrice());
        }
        return out;
    }

    private static String title(Activity list) {
        return ((TextView) list.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Tries touchable text views with exactly this text first. Failing that, it finds a matching
     * text view anywhere and climbs to the nearest ancestor with a click listener, stopping at the
     * top view if none has one. If no text matches, the error lists the texts that were found.
     */
    private static void tap(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        for (View v : all(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                View target = v;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + AppHost.texts(root));
    }

    /**
     * Returns v and all of its descendants, depth-first with the parent first.
     */
    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void sortReordersAndTappingAProductOpensItsDetail() {
        ProductListActivity list = open("客厅", "1");
        // The title is the category name followed by the total count in parentheses.
        assertEquals("客厅(3)", title(list));
        tap(list.findViewById(R.id.ll_bg), "价格从低到高");
        // In ascending order the product priced 899.00 comes first.
        assertTrue(host.runUntil(() -> names(list).size() == 3
                && names(list).get(0).endsWith("899.00"), 15000));
        List<String> up = names(list);
        tap(list.findViewById(R.id.ll_bg), "价格从高到低");
        // The test waits for any change from the ascending order, and then the reversed descending
        // list must equal the ascending list exactly.
        assertTrue(host.runUntil(() -> !names(list).equals(up), 15000));
        List<String> down = new ArrayList<>(names(list));
        java.util.Collections.reverse(down);
        assertEquals(up, down);

        host.settle(300);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // All three tiles must be attached, or clicking child 0 might not be the first product.
        assertEquals("each of the three products has its tile on the screen", 3, recycler.getChildCount());
        String first = adapter(list).getData().get(0).getProductId();
        recycler.getChildAt(0).performClick();
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        // The intent's flattened URI must carry the id of the first product.
        assertTrue(detail.toUri(0), detail.toUri(0).contains(first));
    }

    @Test
    public void aListOpenedByProductIdsShowsThoseAndASortReordersThem() {
        AppHost.server();
        // A bare Activity is enough to route a product-id list; followNext picks up the list that
        // the route starts.
        ActivityNavigator.routeUrl(host.launch(Activity.class), "native_product_list=10006,10003", "精选");
        ProductListActivity list = (ProductListActivity) host.followNext(5000);
        assertTrue(host.runUntil(() -> names(list).size() == 2, 15000));
        assertEquals("精选(2)", title(list));
        tap(list.findViewById(R.id.ll_bg), "价格从低到高");
        // After an ascending sort the 899.00 product comes first and the table comes second.
        assertTrue(host.runUntil(() -> names(list).size() == 2 && names(list).get(0).endsWith("899.00"), 15000));
        assertEquals("岩板伸缩餐桌 2999.00", names(list).get(1));
    }

    @Test
    public void filterNarrowsTheListAndResetClearsIt() {
        ProductListActivity list = open("客厅", "1");
        tap(list.findViewById(R.id.ll_bg), "筛选");
        ProductFilterActivity filter = (ProductFilterActivity) host.followNext(5000);
        ViewGroup groups = filter.findViewById(R.id.ll_content);
        host.settle(300);
        // The message prints the texts that were found if any expected group or option is missing.
        assertTrue(AppHost.texts(groups).toString(), AppHost.texts(groups).containsAll(java.util.Arrays.asList("风格", "北欧", "颜色")));

        tap(groups, "北欧");
        // Selection lives in the screen's private filterEntity, so it is polled there by
        // reflection rather than read from views.
        assertTrue(host.runUntil(() -> selected(filter, "北欧"), 15000));
        host.settle(300);
        confirm(list, filter);
        // Picking the one style narrows the list from 3 products to 2.
        assertTrue(host.runUntil(() -> title(list).equals("客厅(2)"), 15000));
        for (SiftProductListEntity p : adapter(list).getData()) {
            assertEquals("北欧", p.getStyleName());
        }

        tap(list.findViewById(R.id.ll_bg), "筛选");
        ProductFilterActivity again = (ProductFilterActivity) host.followNext(5000);
        host.settle(300);
        // The reopened filter starts from the choice made before.
        assertTrue(selected(again, "北欧"));
        again.findViewById(R.id.tv_reset).performClick();
        assertTrue(host.runUntil(() -> !selected(again, "北欧"), 15000));
        host.settle(300);
        confirm(list, again);
        // After a reset and a confirm, all 3 products come back.
        assertTrue(host.runUntil(() -> title(list).equals("客厅(3)"), 15000));
    }

    private static boolean selected(ProductFilterActivity filter, String option) {
        try {
            Field f = ProductFilterActivity.class.getDeclaredField("filterEntity");
            f.setAccessible(true);
            com.velnerex.zesthome.entities.FilterOutsideEntity e = (com.velnerex.zesthome.entities.FilterOutsideEntity) f.get(filter);
            for (com.velnerex.zesthome.entities.SiftChildEntity g : e.getPropertyGroup()) {
                for (CategoryDetailEntity c : g.getProperty()) {
                    if (c.getName().equals(option)) {
                        // The first option with this name, in any group, decides the answer; a
                        // name that is absent gives false.
                        return c.isSelect();
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException x) {
            // The reflective failure is wrapped as unchecked so the helper can be used inside
            // runUntil lambdas.
            throw new IllegalStateException(x);
        }
    }

    /** Confirm on the filter screen, and its result handed back to the list as the system would. */
    private static void confirm(Activity list, Activity filter) {
        filter.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity shadow = Shadows.shadowOf(filter);
        // Confirming must finish the filter screen; only then are its code and intent passed to
        // the list.
        assertTrue(filter.isFinishing());
        Shadows.shadowOf(list).receiveResult(filter.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilNoneIsLeft() {
        // Twelve copies of 10001 with fresh ids are added to the sofa category, which already
        // holds two, for 14 in all.
        Map<String, JsonObject> products = AppHost.server().state().products;
        JsonObject model = products.get("10001");
        for (int i = 0; i < 12; i++) {
            JsonObject p = model.deepCopy();
            p.addProperty("id", "9" + i);
            products.put("9" + i, p);
        }
        try {
            ProductListActivity list = open("沙发", "101");
            assertEquals("沙发(14)", title(list));
            // The first page holds 10 rows, so one pull-up should load the remaining 4.
            assertEquals(10, adapter(list).getDataSize());
            pullUp(list);
            assertTrue(host.runUntil(() -> adapter(list).getDataSize() == 14, 15000));
            host.settle(500);
            // Taking the request count now lets the loop below inspect only requests made after
            // the last page arrived.
            int requests = AppHost.server().requests().size();
            pullUp(list);
            host.settle(1000);
            assertEquals(14, adapter(list).getDataSize());
            // With every row loaded, a further pull-up must send no search request at all.
            for (String r : AppHost.server().requests().subList(requests, AppHost.server().requests().size())) {
                assertFalse(r, r.contains("search_api"));
            }
        } finally {
            // The added products are removed even if an assertion fails, so other tests see the
            // seeded catalog.
            for (int i = 0; i < 12; i++) {
                products.remove("9" + i);
            }
        }
    }

    private void pullUp(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Scrolling to the last row first puts the list at its end, where a pull-up is taken as
        // load-more.
        recycler.scrollToPosition(adapter(list).getDataSize() - 1);
        host.settle(300);
        View layout = list.findViewById(R.id.refreshLayout);
        // The finger goes down 50 px above the bottom edge and moves up 150 px, then 600 px,
        // before it lifts.
        float x = layout.getWidth() / 2f, from = layout.getHeight() - 50f;
        touch(layout, MotionEvent.ACTION_DOWN, x, from);
        touch(layout, MotionEvent.ACTION_MOVE, x, from - 150);
        touch(layout, MotionEvent.ACTION_MOVE, x, from - 600);
        touch(layout, MotionEvent.ACTION_UP, x, from - 600);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the meta state is 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the shared pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void aFailedResortKeepsTheRowsAndTheNextTapLoads() {
        ProductListActivity list = open("客厅", "1");
        host.settle(1000);
        List<String> before = names(list);
        // the tap sends the page event and the sorted query: both answer HTTP 500
        AppHost.server().failNext(2);
        tap(list.findViewById(R.id.ll_bg), "销量");
        EmptyLayout empty = list.findViewById(R.id.view_empty);
        assertTrue(host.runUntil(() -> empty.getState() != 2, 15000));
        // After the failure the empty layout shows state 0, and the rows from before stay in
        // place.
        assertEquals(0, empty.getState());
        assertEquals(before, names(list));

        // Tapping the same sort again retries it, and this time the first row becomes a different
        // product.
        tap(list.findViewById(R.id.ll_bg), "销量");
        assertTrue(host.runUntil(() -> names(list).get(0).startsWith("原木圆形茶几"), 15000));
        assertEquals(0, empty.getState());
    }
}
