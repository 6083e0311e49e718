/*
 * Robolectric tests of the product detail screen and the pages it opens: parameters, comments,
 * groups, the quality page, the picture viewer, discount reminders and share. Each test opens the
 * detail through open(), which waits until the content and the cart button are visible and then
 * lets the remaining requests settle. Tests read and change the shared server state through
 * AppHost.server().state(). Changes that must not leak into other tests are undone, either through
 * the undo list that restore() runs after each test or by removing what the test added. Private
 * fields of the screens are read by reflection to check state that the views do not show.
 */
package com.velnerex.zesthome.view.product.detail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.productdetail.presenter.CommentPresenter;
import com.velnerex.zesthome.view.login.index.activity.LoginActivity;
import com.velnerex.zesthome.view.usercenter.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    /**
     * This is the account that login() signs in and that user() looks up on the server.
     */
    private static final String PHONE = "13800000000";
    private final AppHost host = new AppHost();
    /**
     * Filled during a test with actions that restore server data the test changed; restore() runs
     * them all after the test, whether it passed or failed.
     */
    private final List<Runnable> undo = new ArrayList<>();

    @After
    public void restore() {
        undo.forEach(Runnable::run);
        // lets ButterKnife's shared debouncer take clicks again
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailShowsProductPriceSuitsCommentsAndRecommendations() {
        ProductDetailActivity a = open("10001");
        assertEquals("云朵三人位布艺沙发", a.tvTitle.getText().toString());
        assertEquals("￥3999.00", a.tvPriceBottom.getText().toString());
        assertEquals("￥4999.00", a.tvPriceOri.getText().toString());
        assertEquals("加入购物车", a.tvCart.getText().toString());
        assertTrue(a.tvCart.isClickable());
        // The selected text joins the spec, the colour and the quantity, separated by commas.
        assertEquals("三人位,雾霾蓝,1件", a.tvSelected.getText().toString());
        // Section indexes follow the order given on section(): 4 holds the groups and 3 holds the
        // comments.
        assertTrue(texts(section(a, 4)).contains("客厅组合"));
        assertTrue(texts(section(a, 3)).contains("坐感很舒服，颜色也好看"));
        // The first child of the recommendation pager is its first page, and that page holds a
        // list of four products.
        RecyclerView page = ((ViewGroup) section(a, 2).findViewById(R.id.vp_recommend)).getChildAt(0).findViewById(R.id.rv_commend);
        assertEquals(4, page.getAdapter().getItemCount());
        // the recommendations are asked for once, not again by the fragment's data hook
        assertEquals(1, AppHost.requests("apiGetProductDetailRecommend&zmall_product_id=10001"));
    }

    @Test
    public void coloursAndQuantityChangePriceAndSelectedText() {
        ProductDetailActivity a = open("10001");
        // Tapping the selected row opens the parameter sheet, which holds the colours and the
        // quantity stepper.
        Session.tap(a.rlSelected);
        host.settle(500);
        assertEquals(View.VISIBLE, a.svParam.getVisibility());
        RecyclerView colours = a.svParam.findViewById(R.id.rv_color);
        // The second colour switches the screen to product 10002, which changes the price, the
        // colour in the selected text and getProductId2.
        Session.tap(colours.getChildAt(1));
        host.settle(1000);
        assertEquals("￥3899.00", a.tvPriceBottom.getText().toString());
        assertEquals("10002", a.getProductId2());
        assertEquals("三人位,燕麦色,1件", a.tvSelected.getText().toString());
        View sub = a.svParam.findViewById(R.id.tv_sub), add = a.svParam.findViewById(R.id.tv_add);
        EditText count = a.svParam.findViewById(R.id.et_count);
        // At a count of 1, subtracting leaves the count at 1, which is its lower bound.
        Session.tap(sub);
        assertEquals("1", count.getText().toString());
        // 999 is the upper bound, so tapping add leaves it unchanged.
        count.setText("999");
        Session.tap(add);
        assertEquals("999", count.getText().toString());
        // Subtracting from 999 gives 998, and the selected text follows the stepper right away.
        Session.tap(sub);
        assertEquals("三人位,燕麦色,998件", a.tvSelected.getText().toString());
        // The field corrects a typed 0 to 1 at once, with no settle in between.
        count.setText("0");
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void addToCartNeedsLoginThenRaisesTheCount() {
        // Clearing the server's sessions makes the next cart request require login.
        AppHost.server().state().sessions.clear();
        ProductDetailActivity a = open("10003");
        Session.tap(a.tvCart);
        assertTrue(host.followNext(5000) instanceof LoginActivity);
        // The cart button stays visible while the login screen is on top.
        assertEquals(View.VISIBLE, a.tvCart.getVisibility());
        login();
        Map<String, Integer> cart = user().cart;
        // The badge shows the total quantity across all items, so the baseline sums every entry in
        // the server cart.
        int before = cart.values().stream().mapToInt(Integer::intValue).sum();
        // One tap on add takes the quantity from 1 to 2, so adding to the cart raises the total by
        // 2.
        Session.tap(a.svParam.findViewById(R.id.tv_add));
        Session.tap(a.tvCart);
        host.runUntil(() -> String.valueOf(before + 2).equals(a.tvCount.getText().toString()), 5000);
        assertEquals(String.valueOf(before + 2), a.tvCount.getText().toString());
        // Removing the entry checks its quantity of 2 and also takes it out of the server cart.
        assertEquals(2, (int) cart.remove("10003"));
        // The locally cached count must match the badge.
        assertEquals(before + 2, ZestHomeApp.getInstance().getCacheStore().getCartCount());
    }

    @Test
    public void collectFollowsTheServerAndSurvivesReopening() throws Exception {
        // As in the cart test, the app is signed out on the server so that collecting first leads
        // to login.
        AppHost.server().state().sessions.clear();
        ProductDetailActivity a = open("10004");
        Session.tap(a.itvCollect);
        assertTrue(host.followNext(5000) instanceof LoginActivity);
        login();
        // The test polls this set while it waits, so it relies on user() returning the server's
        // own set.
        Set<String> collections = user().collections;
        Session.tap(a.itvCollect);
        host.runUntil(() -> collections.contains("10004"), 5000);
        host.settle(500);
        assertTrue(collections.contains("10004"));
        assertTrue(collected(a));
        // A fresh detail screen must read the collected state back from the server, not from the
        // earlier screen.
        ProductDetailActivity again = open("10004");
        assertTrue(collected(again));
        Session.tap(again.itvCollect);
        host.runUntil(() -> !collections.contains("10004"), 5000);
        host.settle(500);
        assertFalse(collections.contains("10004"));
        assertFalse(collected(again));
    }

    @Test
    public void paramsCommentsGroupsAndQualityOpenWithTheDetailsData() throws Exception {
        // The product's JSON is changed in place, so deep copies of its params and comments are
        // kept so they can be put back.
        JsonObject p = AppHost.server().state().products.get("10006");
        JsonArray params = p.getAsJsonArray("params").deepCopy(), comments = p.getAsJsonArray("comments").deepCopy();
        JsonArray suits = AppHost.server().state().seed.getAsJsonArray("suits");
        // Suits are shared seed data; recording the size lets the undo action trim off only the
        // four suits appended below.
        int suitCount = suits.size();
        undo.add(() -> {
            p.add("params", params);
            p.add("comments", comments);
            while (suits.size() > suitCount) suits.remove(suits.size() - 1);
        });
        // Four rounds, each adding one param, one comment and one suit that includes this product;
        // the scores run from 2 to 5.
        for (int i = 0; i < 4; i++) {
            JsonArray param = new JsonArray();
            param.add("参数" + i);
            param.add("值" + i);
            p.getAsJsonArray("params").add(param);
            JsonObject c = new JsonObject();
            c.addProperty("alias", "用户" + i);
            c.addProperty("content", "评价" + i);
            c.addProperty("score", String.valueOf(2 + i));
            c.addProperty("create_time", "2024-01-0" + (i + 1) + " 08:00:00");
            c.addProperty("images", 0);
            p.getAsJsonArray("comments").add(c);
            JsonObject suit = new JsonObject();
            suit.addProperty("suit_code", "X" + i);
            suit.addProperty("suit_name", "餐厅组合" + i);
            JsonArray ids = new JsonArray();
            ids.add("10006");
            ids.add("10003");
            suit.add("products", ids);
            suits.add(suit);
        }
        ProductDetailActivity a = open("10006");
        Session.tap(a.findViewById(R.id.tv_msg_more));
        Activity paramPage = host.followNext(5000);
        assertTrue(paramPage instanceof ProParamActivity);
        // The param appended last must head the page, and the page must show 12 non-empty texts in
        // total.
        assertEquals("参数3", texts(paramPage.findViewById(R.id.rv_content)).get(0));
        assertEquals(12, texts(paramPage.findViewById(R.id.rv_content)).size());

        // The detail section shows only 2 comments, even though the full page shows 4.
        assertEquals(2, ((RecyclerView) section(a, 3).findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        Session.tap(section(a, 3).findViewById(R.id.tv_more));
        CommentActivity commentPage = (CommentActivity) host.followNext(5000);
        RecyclerView commentList = commentPage.findViewById(R.id.rv_comment);
        assertEquals(4, commentList.getAdapter().getItemCount());
        // a further page that comes back empty keeps the list; a refresh replaces it
        commentPresenter(commentPage).loadMore();
        host.settle(1000);
        assertEquals(4, commentList.getAdapter().getItemCount());
        // A refresh reloads from the first page, which holds the same four comments, so the count
        // stays at 4 instead of growing.
        commentPresenter(commentPage).refresh();
        host.settle(1000);
        assertEquals(4, commentList.getAdapter().getItemCount());

        Session.tap(section(a, 4).findViewById(R.id.tv_more));
        Activity groupPage = host.followNext(5000);
        assertTrue(groupPage instanceof GroupActivity);
        host.settle(500);
        // The four added suits each include 10006, so the group page lists four groups.
        assertEquals(4, ((RecyclerView) groupPage.findViewById(R.id.rv_group)).getAdapter().getItemCount());

        RecyclerView service = section(a, 5).findViewById(R.id.rv_service);
        // The second service entry opens the quality page under that entry's title.
        Session.tap(service.getChildAt(1));
        Activity quality = host.followNext(5000);
        assertTrue(quality instanceof QualityActivity);
        assertEquals("免费送装", ((TextView) quality.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pictureViewerOpensAtTheTappedBannerImageAndPages() throws Exception {
        ProductDetailActivity a = open("10002");
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) a.banner.getChildAt(0);
        View second = null;
        // Child order in a ViewPager need not match page order, so each child's page index is read
        // from the position field of its LayoutParams by reflection.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == 2) second = pager.getChildAt(i);
        }
        Session.tap(second);
        ViewPicActivity viewer = (ViewPicActivity) host.followNext(5000);
        // The assertions expect the child at pager position 2 to open the viewer at index 1, the
        // second of two images.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("2", viewer.tvCurrent.getText().toString());
        assertEquals("2", viewer.tvTotal.getText().toString());
        // Changing the page updates the counter at once, with no settle needed.
        viewer.viewPager.setCurrentItem(0);
        assertEquals("1", viewer.tvCurrent.getText().toString());
    }

    @Test
    public void discountAppointmentRefusesAMalformedPhoneAndSendsAGoodOne() {
        ProductDetailActivity a = open("10005");
        // Recording the count first means the notice this test sends will be at index sent.
        int sent = AppHost.server().state().discountNotices.size();
        Session.tap(a.tvPriceRemind);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);
        TextView notice = dialog.findViewById(R.id.tv_notice);
        // A phone number that is too short and an empty field each show their own message and send
        // nothing.
        phone.setText("12345");
        Session.tap(dialog.findViewById(R.id.btn_ok));
        assertEquals("手机号格式不正确", notice.getText().toString());
        phone.setText("");
        Session.tap(dialog.findViewById(R.id.btn_ok));
        assertEquals("请输入手机号", notice.getText().toString());
        phone.setText("13912345678");
        Session.tap(dialog.findViewById(R.id.btn_ok));
        // The dialog closes only after a valid number has been sent.
        host.runUntil(() -> !dialog.isShowing(), 5000);
        assertFalse(dialog.isShowing());
        JsonObject body = AppHost.server().state().discountNotices.get(sent);
        assertEquals("13912345678", body.get("mobile").getAsString());
        // The current price is sent as a string with two decimal places.
        assertEquals("599.00", body.get("currentPrice").getAsString());
        assertTrue(snackbars(a).contains("设置优惠提醒成功"));
    }

    @Test
    public void shareReportsThatTheServiceIsNotAvailable() {
        ProductDetailActivity a = open("10001");
        Session.tap(a.toolbar.findViewById(R.id.ib_share));
        host.settle(300);
        // Share fails here, and the failure appears as a snackbar.
        assertTrue(snackbars(a).contains("分享失败"));
    }

    /** Logs in through the app's login repository and keeps the state as the login screen does. */
    private void login() {
        Session.login(host, PHONE, "123456");
        // The app's cache store must also see the session; checking the server alone would not be
        // enough.
        assertTrue(ZestHomeApp.getInstance().getCacheStore().isLoggedIn());
    }

    private ProductDetailActivity open(String id) {
        // Touches the shared server before launching, and the result is not used.
        AppHost.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("id", id);
        ProductDetailActivity a = host.launch(ProductDetailActivity.class, intent);
        // The result of runUntil is not checked; if the screen never loads, the tests' own
        // assertions fail instead.
        host.runUntil(() -> a.rlContent.getVisibility() == View.VISIBLE && a.tvCart.getVisibility() == View.VISIBLE, 10000);
        host.settle(1500);
        return a;
    }

    /** The detail's sections in tab order: index, params, recommendations, comments, groups, service. */
    private static View section(ProductDetailActivity a, int i) {
        // The index is the child index under llContent, in the order given above.
        return a.llContent.getChildAt(i);
    }

    /**
     * collected is private, and the test reads it to check the state the screen holds rather than
     * an icon.
     */
    private static boolean collected(ProductDetailActivity a) throws Exception {
        Field f = ProductDetailActivity.class.getDeclaredField("collected");
        f.setAccessible(true);
        return f.getBoolean(a);
    }

    /**
     * The presenter is private; the test calls loadMore and refresh on it directly, skipping the
     * scroll gestures.
     */
    private static CommentPresenter commentPresenter(CommentActivity page) throws Exception {
        Field f = CommentActivity.class.getDeclaredField("presenter");
        f.setAccessible(true);
        return (CommentPresenter) f.get(page);
    }

    /**
     * Returns the server's record for PHONE, or null if that user does not exist.
     */
    private static ShopState.User user() {
        return AppHost.server().state().users.get(PHONE);
    }

    /** Texts of the text views under root, shown on screen or not. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Empty text views are skipped; the walk is depth-first, so the texts come out in layout
        // order.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Collects every snackbar text currently anywhere under the decor view, so it finds snackbars
     * attached at any depth.
     */
    private static List<String> snackbars(Activity a) {
        List<String> out = new ArrayList<>();
        collectSnackbars(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectSnackbars(View v, List<String> out) {
        if (v.getId() == R.id.snackbar_text) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectSnackbars(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
