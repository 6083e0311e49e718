/*
 * Gives a new user two collected products, opens My collection from the My tab and checks that
 * both product names show and that neither is marked sold out. It deletes the first item through
 * manage mode and the confirm dialog, then reads the server's state to check that only 10004 is
 * left. It leaves manage mode and opens find-same on the remaining row. Finally it checks that
 * tapping the row starts H5Activity with that product's id.
 */
package com.velnerex.zesthome.view.usercenter.collection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.usercenter.UserCenterSteps;
import com.velnerex.zesthome.view.usercenter.collection.activity.FindSameActivity;
import com.velnerex.zesthome.view.usercenter.collection.activity.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionJobTest {
    private final AppHost host = new AppHost();

    @Test
    public void collectedProductsShowAreDeletedFindSameAndOpen() {
        ShopState.User user = UserCenterSteps.newUser("13800001401");
        // Added in this order, so list position 0 is 10003; that is why deleting position 0 leaves
        // 10004.
        user.collections.add("10003");
        user.collections.add("10004");
        MainActivity main = UserCenterSteps.openMyTab(host, user);
        Activity screen = UserCenterSteps.tapAndFollow(host, main, R.id.tv_collection);
        assertTrue(screen instanceof MyCollectionActivity);
        View root = screen.getWindow().getDecorView();
        assertTrue(UserCenterSteps.waitForText(host, root, "简约实木双人床"));
        host.settle(500);
        AppHost.report(screen, "j14-collection");
        assertTrue(AppHost.texts(root).contains("原木圆形茶几"));
        assertFalse(AppHost.texts(root).contains("已售罄"));

        // manage mode: tick the first item, delete, confirm
        screen.findViewById(R.id.rightTv).performClick();
        host.settle(500);
        RecyclerView list = screen.findViewById(R.id.rv_my_collection);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btn_select_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_recept_finish).performClick();
        // The item count falling from 2 to 1 shows the list reloaded after the delete; the result
        // is kept so the screen is captured before the assertion.
        boolean gone = host.runUntil(() -> list.getAdapter().getItemCount() == 1, 15000);
        AppHost.report(screen, "j14-collection-deleted");
        assertTrue(gone);
        // Reads the server's own record, confirming the delete reached it and was not only removed
        // from the list.
        assertEquals("[10004]", user.collections.toString());

        // back out of manage mode; find same on the one left
        screen.findViewById(R.id.rightTv).performClick();
        host.settle(500);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_alike).performClick();
        Activity same = host.followNext(15000);
        assertTrue(same instanceof FindSameActivity);
        host.settle(2000);
        AppHost.report(same, "j14-find-same");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reads the next started intent without launching it, since only its target class and
        // product extra are checked.
        Intent detail = AppHost.nextStarted();
        assertEquals(H5Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10004", detail.getStringExtra("PRO_ID"));
    }
}
