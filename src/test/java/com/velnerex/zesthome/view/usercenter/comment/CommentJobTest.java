/*
 * Covers the user centre's comments screens. orderComment builds the JSON record the server keeps
 * for each order item; pending records carry no score or content. The tests add these records to a
 * new user, open My comments from the My tab and check both tabs. The send test binds
 * UploadService by hand and adds three picked photos. It taps, drags and deletes in the photo
 * grid, then posts. It feeds the send screen's result back to the comments screen, so the pending
 * row drops and a refreshed published tab lists the new text. The last test checks that empty text
 * and a missing rating are both refused, leaving the comment unpublished.
 */
package com.velnerex.zesthome.view.usercenter.comment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.CommentEntity;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.usercenter.UserCenterSteps;
import com.velnerex.zesthome.view.usercenter.comment.index.activity.MyCommentActivity;
import com.velnerex.zesthome.view.usercenter.comment.send.activity.CommentSendActivity;
import com.velnerex.zesthome.view.usercenter.comment.send.activity.UploadService;

import java.io.File;
import java.io.FileOutputStream;

import cn.finalteam.galleryfinal.GalleryFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentJobTest {
    private final AppHost host = new AppHost();

    static JsonObject orderComment(String id, String entry, String product, boolean published) {
        // The order code ends with the item id, so each record gets a distinct code; the quantity
        // is always 1.
        JsonObject c = new JsonParser().parse("{\"order_code\":\"O2024030100" + id + "\",\"quantity\":\"1\","
                + "\"order_time\":\"2024-03-01 10:00:00\"}").getAsJsonObject();
        c.addProperty("id", id);
        c.addProperty("entry_code", entry);
        c.addProperty("zmall_product_id", product);
        c.addProperty("published", published);
        // Only published records get a score, content and creation time; the published-tab test
        // looks for this content text.
        if (published) {
            c.addProperty("score", "4");
            c.addProperty("content", "做工不错");
            c.addProperty("create_time", "2024-01-20 12:00:00");
        }
        return c;
    }

    @Test
    public void pendingAndPublishedCommentsShowInTheirTabs() {
        ShopState.User user = UserCenterSteps.newUser("13800001402");
        user.orderComments.add(orderComment("c1", "E1", "10003", false));
        user.orderComments.add(orderComment("c2", "E2", "10005", false));
        user.orderComments.add(orderComment("c3", "E3", "10001", true));
        MainActivity main = UserCenterSteps.openMyTab(host, user);
        Activity screen = UserCenterSteps.tapAndFollow(host, main, R.id.itv_waiting_complete);
        assertTrue(screen instanceof MyCommentActivity);
        View root = screen.getWindow().getDecorView();
        // The pending tab shows first and lists the pending products, among them the one named
        // here.
        boolean shown = UserCenterSteps.waitForText(host, root, "悬浮床头柜");
        AppHost.report(screen, "j14-comments-pending");
        assertTrue(shown);
        // the tab strip scrolls the pager smoothly, which needs drawing; this host moves it at once
        ((ViewPager) screen.findViewById(R.id.vp_comment)).setCurrentItem(0, false);
        assertTrue(UserCenterSteps.waitForText(host, root, "做工不错"));
        AppHost.report(screen, "j14-comments-published");
    }

    @Test
    public void aCommentWithRatingTextAndPhotosIsUploadedPostedAndListed() throws Exception {
        ShopState.User user = UserCenterSteps.newUser("13800001403");
        user.orderComments.add(orderComment("c1", "E1", "10003", false));
        user.orderComments.add(orderComment("c2", "E2", "10005", false));
        MainActivity main = UserCenterSteps.openMyTab(host, user);
        Activity comments = UserCenterSteps.tapAndFollow(host, main, R.id.itv_waiting_complete);
        assertTrue(UserCenterSteps.waitForText(host, comments.getWindow().getDecorView(), "悬浮床头柜"));
        // Registered before the send screen opens, so its bind call receives the service's binder.
        bindUploadServiceAsTheSystemWould();
        Activity send = null;
        // Takes the first send button in traversal order, which belongs to c1; later checks read
        // orderComments.get(0) and expect the 10003 row to drop.
        for (View v : comments.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.btn_send) {
                v.performClick();
                send = host.followNext(15000);
                break;
            }
        }
        assertTrue(send instanceof CommentSendActivity);
        host.settle(500);
        View root = send.getWindow().getDecorView();
        AppHost.report(send, "j14-comment-send");
        ((ViewGroup) send.findViewById(R.id.rating)).getChildAt(3).performClick();
        ((EditText) send.findViewById(R.id.et_content)).setText("纹理自然，大小合适");
        // Queues three image files for the picker to return when the grid's add cell is tapped.
        GalleryFinal.setPickablePhotos(photo("a"), photo("b"), photo("c"));
        RecyclerView grid = send.findViewById(R.id.rv_img);
        // Snapshotted so that only the uploads made by this post are counted afterwards.
        int uploadsBefore = AppHost.server().state().uploads.size();
        PhotoTouches.tap(host, grid, 0);
        // Three photos plus the add cell make four items.
        assertTrue(host.runUntil(() -> grid.getAdapter().getItemCount() == 4, 15000));
        host.settle(300);
        AppHost.report(send, "j14-comment-send-photos");
        // a tapped photo opens zoomed
        PhotoTouches.tap(host, grid, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // dragged one place on, the first photo swaps with the second; the third, dragged down to
        // the delete zone (within dp_36 of the grid's bottom) and released, is removed
        PhotoTouches.drag(host, grid, 0, grid.getLayoutManager().findViewByPosition(0).getWidth() * 1.5f, 0);
        View third = grid.getLayoutManager().findViewByPosition(2);
        // The drop point is the third photo's bottom moved down to half of dp_36 above the grid's
        // bottom; for example, a 400 px grid, a bottom at 200 px and dp_36 = 36 px give a drag of
        // 400 - 200 - 18 = 182 px.
        PhotoTouches.drag(host, grid, 2, 0, grid.getHeight() - third.getBottom()
                - send.getResources().getDimensionPixelSize(R.dimen.dp_36) / 2f);
        // Two photos remain, plus the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());
        AppHost.report(send, "j14-comment-send-dragged");

        send.findViewById(R.id.rightTv).performClick();
        Activity sent = send;
        // The send screen uploads the photos, posts the comment and finishes, which may take up to
        // 20 s.
        assertTrue(host.runUntil(sent::isFinishing, 20000));
        // Only the two photos still in the grid are uploaded.
        assertEquals(2, AppHost.server().state().uploads.size() - uploadsBefore);
        JsonObject posted = user.orderComments.get(0);
        assertTrue(posted.get("published").getAsBoolean());
        assertEquals("4", posted.get("score").getAsString());
        assertEquals(2, posted.getAsJsonArray("img").size());
        // The posted order b then a reflects the swap; the temp file names begin with "j14-" plus
        // the photo name.
        assertTrue(posted.getAsJsonArray("img").get(0).getAsString().contains("j14-b"));
        assertTrue(posted.getAsJsonArray("img").get(1).getAsString().contains("j14-a"));

        // the result reaches the pending tab, which drops the row; the published tab lists it
        Shadows.shadowOf(comments).receiveResult(send.getIntent(), Shadows.shadowOf(send).getResultCode(),
                Shadows.shadowOf(send).getResultIntent());
        View commentsRoot = comments.getWindow().getDecorView();
        assertTrue(host.runUntil(() -> !AppHost.texts(commentsRoot).contains("原木圆形茶几"), 15000));
        ViewPager pager = comments.findViewById(R.id.vp_comment);
        pager.setCurrentItem(0, false);
        ((SmartRefreshLayout) pager.getChildAt(1).findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(UserCenterSteps.waitForText(host, commentsRoot, "纹理自然，大小合适"));
        AppHost.report(comments, "j14-comments-published-after-send");
    }

    @Test
    public void emptyTextIsRefusedOnScreenAndNoRatingByTheServer() {
        ShopState.User user = UserCenterSteps.newUser("13800001404");
        user.orderComments.add(orderComment("c1", "E1", "10003", false));
        UserCenterSteps.openMyTab(host, user);
        bindUploadServiceAsTheSystemWould();
        // Builds the entity from the same JSON the server holds and launches the send screen
        // directly, skipping the list.
        CommentEntity entity = new Gson().fromJson(user.orderComments.get(0), CommentEntity.class);
        Activity send = host.launch(CommentSendActivity.class, CommentSendActivity.createIntent(RuntimeEnvironment.getApplication(), entity));
        host.settle(300);
        View root = send.getWindow().getDecorView();
        // Request count snapshot; an unchanged count after the tap shows that empty text was
        // refused before any request was made.
        int requests = AppHost.server().requests().size();
        send.findViewById(R.id.rightTv).performClick();
        assertTrue(UserCenterSteps.waitForText(host, root, "请填写评价内容"));
        assertEquals(requests, AppHost.server().requests().size());

        ((EditText) send.findViewById(R.id.et_content)).setText("还行");
        send.findViewById(R.id.rightTv).performClick();
        // The text is filled in but no star was tapped, so this time the missing rating is what
        // gets refused.
        boolean refused = UserCenterSteps.waitForText(host, root, "请为商品打分");
        AppHost.report(send, "j14-comment-send-no-rating");
        assertTrue(refused);
        assertFalse(send.isFinishing());
        // The server's record is still unpublished.
        assertFalse(user.orderComments.get(0).get("published").getAsBoolean());
    }

    /** Robolectric hands a bound service no binder by itself; the system would create it. */
    private static void bindUploadServiceAsTheSystemWould() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadService.class);
        // Creates the service so that its onBind binder can be registered for this intent; later
        // binds with the same intent connect to it.
        UploadService service = Robolectric.buildService(UploadService.class, intent).create().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(RuntimeEnvironment.getApplication(), UploadService.class), service.onBind(intent));
    }

    private static String photo(String name) throws Exception {
        // The temp file name starts with "j14-" and the photo name, which the posted image URLs
        // are later matched against.
        File file = File.createTempFile("j14-" + name, ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // The colour comes from the name's hash with the alpha byte forced to 0xFF, so each 60x40
        // photo is a distinct opaque colour.
        bitmap.eraseColor(name.hashCode() | 0xFF000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
