/*
 * End-to-end tests of the magic box screens, run as the user PHONE. Before each test, signIn logs
 * in, launches MainActivity, and waits until user info is cached, because the uid that reaches
 * UnityActivity comes from that info. The tests cover filtering the design index and retrying
 * after a failure. They also cover the paged plans list with delete, edit, download and detail,
 * the separate plans tabs, a delete refused by the server, and template filtering done without new
 * requests. pick and drag send synthetic touches to the UI. currentList and find locate the lists
 * inside the pager, and measure forces a layout pass so row holders exist before rows are read or
 * clicked.
 */
package com.velnerex.zesthome.view.magicbox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.uilibrary.EmptyLayout;
import com.velnerex.zesthome.uilibrary.dialog.date.WheelView;
import com.velnerex.zesthome.unity.UnityActivity;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.magicbox.index.activity.MbIndexActivity;
import com.velnerex.zesthome.view.magicbox.mine.activity.MbMineActivity;
import com.velnerex.zesthome.view.magicbox.plandetail.activity.MbPlanDetailActivity;
import com.velnerex.zesthome.view.magicbox.template.activity.MbTemplateActivity;
import com.velnerex.zesthome.view.usercenter.Session;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicboxTest {
    private static final String PHONE = "13900000016";   // a user of these tests only

    private final AppHost host = new AppHost();
    /**
     * Set in signIn; the plans tests open MbMineActivity through its tv_magicbox_open.
     */
    private Activity main;

    @Before
    public void signIn() {
        Session.loginNew(host, PHONE, "123456");
        main = host.launch(MainActivity.class);
        // the home tab loads the user's info, which UnityLauncher takes the uid from
        assertTrue(host.runUntil(() -> ZestHomeApp.getInstance().getCacheStore().hasUserInfo(), 10000));
    }

    @Test
    public void designIndexListsNarrowsByRoomAndAddStartsTheUnityScene() throws Exception {
        Activity index = host.launch(MbIndexActivity.class);
        RecyclerView grid = index.findViewById(R.id.recycler);
        // With no filter the index shows three designs.
        assertTrue(host.runUntil(() -> count(grid) == 3, 10000));
        AppHost.report(index, "mb_index");

        index.findViewById(R.id.rl_room).performClick();
        pick(2);                                   // 全部, 客厅, 卧室, 餐厅
        assertEquals("卧室", ((TextView) index.findViewById(R.id.tv_room_outer)).getText().toString());
        assertTrue(host.runUntil(() -> count(grid) == 1, 10000));
        assertEquals("原木卧室", text(grid, 0, R.id.tv_name));
        index.findViewById(R.id.rl_style).performClick();
        pick(2);                                   // 全部, 北欧, 日式, 现代
        // Adding the style filter to the room filter still leaves the one matching design.
        assertTrue(host.runUntil(() -> count(grid) == 1 && "原木卧室".equals(text(grid, 0, R.id.tv_name)), 10000));
        index.findViewById(R.id.rl_room).performClick();
        pick(-2);                                  // back to 全部: the style alone narrows
        // The count is 1 both before and after the room reset, so a change can't be polled for; a
        // fixed 1500 settle lets the reload finish.
        host.settle(1500);
        assertEquals("原木卧室", text(grid, 0, R.id.tv_name));
        assertEquals(1, count(grid));

        // iv_design_1 starts UnityActivity directly, with scene 3, type add, the cached uid, and
        // no slide_page_id.
        index.findViewById(R.id.iv_design_1).performClick();
        JSONObject info = unityInfo();
        assertEquals("3", info.getString("SceneIndex"));
        assertEquals("add", info.getString("type"));
        assertEquals(ZestHomeApp.getInstance().getCacheStore().getUserInfo().getUser_id(), info.getString("uid"));
        assertFalse(info.has("slide_page_id"));
    }

    @Test
    public void designIndexFailureShowsTheErrorAndRetryReloads() {
        // failNext(1) makes the next request fail. EmptyLayout then reaches state 3, and a tap on
        // it must load the three designs again.
        AppHost.server().failNext(1);
        Activity index = host.launch(MbIndexActivity.class);
        EmptyLayout empty = index.findViewById(R.id.view_empty);
        assertTrue(host.runUntil(() -> empty.getState() == 3, 10000));
        RecyclerView grid = index.findViewById(R.id.recycler);
        empty.performClick();
        assertTrue(host.runUntil(() -> count(grid) == 3, 10000));
    }

    @Test
    public void minePlansPageDeleteEditDownloadAndDetail() throws Exception {
        // 13 plans with a page size of 10: the first page shows p1 to p10.
        ShopState.User user = givePlans(13);
        main.findViewById(R.id.tv_magicbox_open).performClick();
        Activity mine = host.followNext(5000);
        assertTrue(mine instanceof MbMineActivity);
        RecyclerView list = plans(mine, 10);
        AppHost.report(mine, "mb_mine");

        // paging: the app counts pages from 0; page 1 brings the last three, none twice
        list.scrollToPosition(9);
        // The list is scrolled to row 9 and laid out, then dragged on its parent from y 350 up to
        // 10 to ask for the next page.
        measure(list);
        drag((View) list.getParent(), 350, 10);
        // Exactly 13 rows means page 1 added the last three and repeated none.
        assertTrue(host.runUntil(() -> count(list) == 13, 10000));
        assertEquals("方案13", text(list, 12, R.id.tv_name));

        // delete: confirmed, the stand-in no longer has it and the row goes
        click(list, 0, R.id.itv_del);
        // dialog_recept_finish confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recept_finish).performClick();
        assertTrue(host.runUntil(() -> count(list) == 12, 10000));
        assertEquals("方案2", text(list, 0, R.id.tv_name));
        // The plan must be gone from the server's list, not just from the screen.
        assertFalse(user.plans.stream().anyMatch(p -> p.get("id").getAsString().equals("p1")));

        // edit on the first tab ("upload", not editable): first scene, update, with the plan's id
        click(list, 0, R.id.itv_edit);
        JSONObject info = unityInfo();
        assertEquals("1", info.getString("SceneIndex"));
        assertEquals("update", info.getString("type"));
        // dp2 is the designphoto_id of p2, which is now the first row.
        assertEquals("dp2", info.getString("slide_page_id"));

        // download: the plan's image goes to DCIM/sampleapp, with the progress dialog on the way
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/sampleapp");
        click(list, 0, R.id.itv_download);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits until exactly one file exists and the progress dialog has closed.
        assertTrue(host.runUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1 && !progress.isShowing(), 10000));
        assertTrue(dir.listFiles()[0].getName().endsWith(".jpg"));
        assertTrue(dir.listFiles()[0].length() > 0);

        // detail: the plan's products with their totals; a product opens its detail
        click(list, 0, R.id.iv_cover);
        Activity detail = host.followNext(5000);
        assertTrue(detail instanceof MbPlanDetailActivity);
        RecyclerView products = detail.findViewById(R.id.recycler);
        assertTrue(host.runUntil(() -> count(products) == 2, 10000));
        AppHost.report(detail, "mb_plan_detail");
        assertEquals("共2件", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        // Tapping the first product unchecks it, so the total goes from 2 to 1. ll_check_all
        // brings it back to 2, and a second tap clears it to 0.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("共1件", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        detail.findViewById(R.id.ll_check_all).performClick();
        assertEquals("共2件", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        host.settle(100);                          // ButterKnife lets the next click through
        detail.findViewById(R.id.ll_check_all).performClick();
        assertEquals("共0件", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        click(products, 0, R.id.tv_detail);
        Activity product = host.followNext(5000);
        assertTrue(product instanceof H5Activity);
        // 10004 is the first product id that givePlans gives every plan.
        assertEquals("10004", product.getIntent().getStringExtra("PRO_ID"));
    }

    @Test
    public void eachMinePlansTabListsItsOwnPlans() {
        // p1 becomes "unupload", so the first tab lists p2 and p3, with 方案2 at the top.
        givePlans(3).plans.get(0).addProperty("result_type", "unupload");
        main.findViewById(R.id.tv_magicbox_open).performClick();
        Activity mine = host.followNext(5000);
        RecyclerView upload = plans(mine, 2);
        assertEquals("方案2", text(upload, 0, R.id.tv_name));

        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.vp_product);
        pager.setCurrentItem(1);
        List<RecyclerView> lists = new java.util.ArrayList<>();
        // Polls because the second tab's list is found only after the pager has switched. Removing
        // the upload list must leave exactly one list, holding one row.
        assertTrue(host.runUntil(() -> {
            lists.clear();
            find(pager, lists);
            lists.remove(upload);                  // the second tab's list
            return lists.size() == 1 && count(lists.get(0)) == 1;
        }, 10000));
        assertEquals("方案1", text(lists.get(0), 0, R.id.tv_name));
    }

    @Test
    public void deleteRefusedByTheServerKeepsTheRow() {
        ShopState.User user = givePlans(2);
        main.findViewById(R.id.tv_magicbox_open).performClick();
        Activity mine = host.followNext(5000);
        RecyclerView list = plans(mine, 2);
        // p1 is removed from the server state behind the list, so the delete request for it is
        // refused.
        user.plans.removeIf(p -> p.get("id").getAsString().equals("p1"));
        click(list, 0, R.id.itv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recept_finish).performClick();
        // The count doesn't change, so a fixed settle is used instead of polling; the row must
        // survive.
        host.settle(1500);
        assertEquals(2, count(list));
    }

    @Test
    public void templatesFilterInMemoryAndChoosingOneStartsTheSecondScene() throws Exception {
        Activity index = host.launch(MbIndexActivity.class);
        index.findViewById(R.id.iv_design_3).performClick();
        Activity templates = host.followNext(5000);
        assertTrue(templates instanceof MbTemplateActivity);
        RecyclerView grid = templates.findViewById(R.id.recycler);
        assertTrue(host.runUntil(() -> count(grid) == 2, 10000));
        AppHost.report(templates, "mb_template");
        // The template request count is recorded so the test can show that filtering fetches
        // nothing.
        long requests = AppHost.requests("designTemplate");

        templates.findViewById(R.id.rl_room).performClick();
        pick(2);                                   // 全部, 客厅, 卧室, 餐厅
        assertEquals(1, count(grid));
        assertEquals("日式卧室模板", text(grid, 0, R.id.tv_name));
        templates.findViewById(R.id.rl_style).performClick();
        // From 全部, one step lands on 北欧. With the room set to 卧室 nothing matches, and EmptyLayout
        // shows state 1.
        pick(1);                                   // 北欧: room AND style match nothing
        assertEquals(1, ((EmptyLayout) templates.findViewById(R.id.view_empty)).getState());
        templates.findViewById(R.id.rl_room).performClick();
        // Two rows back from 卧室 at index 2 lands on 全部 at index 0.
        pick(-2);                                  // 全部 again
        assertEquals("北欧客厅模板", text(grid, 0, R.id.tv_name));
        assertEquals(1, count(grid));
        // An unchanged count proves the filtering happened in memory.
        assertEquals(requests, AppHost.requests("designTemplate"));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        JSONObject info = unityInfo();
        assertEquals("2", info.getString("SceneIndex"));
        assertEquals("add", info.getString("type"));
        // cs1 is the camerasetting_id given to every plan, passed as TextureBytes.
        assertEquals("cs1", info.getString("TextureBytes"));
    }

    // ---- helpers ----

    /** The user's plans on the stand-in: p1..pn, each with two products, all of the first tab. */
    private static ShopState.User givePlans(int n) {
        ShopState.User user = AppHost.server().state().users.get(PHONE);
        // Clearing first makes the plan count exactly n. Plan i gets id pi and designphoto_id dpi.
        user.plans.clear();
        for (int i = 1; i <= n; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", "p" + i);
            p.addProperty("designphoto_id", "dp" + i);
            p.addProperty("camerasetting_id", "cs1");
            p.addProperty("name", "方案" + i);
            p.addProperty("status", "1");
            p.addProperty("result_type", "upload");
            com.google.gson.JsonArray products = new com.google.gson.JsonArray();
            products.add("10004");
            products.add("10005");
            p.add("products", products);
            user.plans.add(p);
        }
        return user;
    }

    private JSONObject unityInfo() throws Exception {
        // Follows the next started activity and reads its GetInterfaceData. The first text on that
        // screen must contain the data, which is then parsed as JSON.
        Activity unity = host.followNext(5000);
        assertTrue(unity instanceof UnityActivity);
        String info = ((UnityActivity) unity).GetInterfaceData();
        assertNotNull(info);
        assertTrue(AppHost.texts(unity.getWindow().getDecorView()).get(0).contains(info));
        return new JSONObject(info);
    }

    /** Turns the condition wheel of the open picker by steps rows and presses OK. */
    private void pick(int steps) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wv_condition);
        // A row is 40dp in pixels, so at density 1.0, pick(2) drags from y 300 to 220 and pick(-2)
        // drags to 380. Dragging up moves the wheel to later rows.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        touch(wheel, MotionEvent.ACTION_DOWN, 300);
        touch(wheel, MotionEvent.ACTION_MOVE, 300 - steps * row);
        touch(wheel, MotionEvent.ACTION_UP, 300 - steps * row);
        dialog.findViewById(R.id.ok).performClick();
        host.settle(300);
    }

    private void drag(View view, float from, float to) {
        touch(view, MotionEvent.ACTION_DOWN, from);
        // One intermediate move a third of the way along: 350 to 10 passes through about 236.7.
        touch(view, MotionEvent.ACTION_MOVE, from + (to - from) / 3);
        touch(view, MotionEvent.ACTION_MOVE, to);
        touch(view, MotionEvent.ACTION_UP, to);
    }

    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // x is always 100; only y varies between events.
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        // WheelView gets the event straight through onTouchEvent. Other views get
        // dispatchTouchEvent, so parents that intercept touches still see it.
        if (view instanceof WheelView) view.onTouchEvent(e); else view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The first tab's list once it shows n plans. */
    private RecyclerView plans(Activity mine, int n) {
        // currentList is looked up again on every poll, so a list that appears or is replaced
        // later is still found.
        assertTrue(host.runUntil(() -> count(currentList(mine)) == n, 10000));
        return currentList(mine);
    }

    private static RecyclerView currentList(Activity mine) {
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.vp_product);
        List<RecyclerView> found = new java.util.ArrayList<>();
        find(pager, found);
        // Takes the first list found depth-first, which these tests treat as the first tab's list.
        return found.get(0);
    }

    private static void find(View v, List<RecyclerView> out) {
        // Only RecyclerViews with the id recycler are collected.
        if (v instanceof RecyclerView && v.getId() == R.id.recycler) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    private static int count(RecyclerView list) {
        // A list with no adapter counts as 0, so polls that run before the data arrive don't
        // throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Scrolls and lays out first so the row's holder exists. Returns null if the holder still
        // isn't bound.
        list.scrollToPosition(position);
        measure(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private void click(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        measure(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static void measure(RecyclerView list) {
        View root = list.getRootView();
        // Re-measures the root at its current size and lays it out in place, so the scroll takes
        // effect before holders are looked up.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }
}
