package com.velnerex.zesthome.view.usercenter.customized;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.usercenter.UserCenterSteps;
import com.velnerex.zesthome.view.usercenter.customized.activity.MyCustomizedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizedJobTest {
    private final AppHost host = new AppHost();

    @Test
    public void customizedItemsShowOpenGoToTheCartAndAreDeleted() {
        ShopState.User user = UserCenterSteps.newUser("13800001406");
        // Adding 10002 first and 10006 second fixes which row each product lands on.
        user.customs.add("10002");
        user.customs.add("10006");
        MainActivity main = UserCenterSteps.openMyTab(host, user);
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity screen = host.followNext(15000);
        assertTrue(screen instanceof MyCustomizedActivity);
        View root = screen.getWindow().getDecorView();
        // Waits for a product name, which proves the list's data has arrived before the adapter is
        // counted.
        assertTrue(UserCenterSteps.waitForText(host, root, "岩板伸缩餐桌"));
        // The extra settle lets images and layout finish before the screenshot.
        host.settle(500);
        AppHost.report(screen, "j14-customized");
        RecyclerView list = screen.findViewById(R.id.rv_my_customized);
        assertEquals(2, list.getAdapter().getItemCount());
        // the discounted item shows its original price beside the sale price
        TextView original = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_price_ori);
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals("￥3999.00", original.getText().toString());

        // a pull to refresh shows the same two, not four
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_my_customized)).autoRefresh();
        // autoRefresh animates before it reloads, so 1500 ms covers both; a refresh that appended
        // rather than replaced would leave four items.
        host.settle(1500);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is 10006, so its cart button must add that id to the server's cart.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add_cart).performClick();
        assertTrue(host.runUntil(() -> user.cart.containsKey("10006"), 15000));
        // A tap on row 0 opens the H5 detail screen with PRO_ID set to 10002.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = AppHost.nextStarted();
        assertEquals(H5Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10002", detail.getStringExtra("PRO_ID"));

        // After rightTv, a tap on a row is expected to mark it for deletion instead of opening it,
        // since the delete button then acts on row 0.
        screen.findViewById(R.id.rightTv).performClick();
        host.settle(300);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btn_select_delete).performClick();
        // Confirms the delete in the dialog the button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recept_finish).performClick();
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() == 1, 15000));
        // The server's list keeps only the id that was not selected.
        assertEquals("[10006]", user.customs.toString());
        AppHost.report(screen, "j14-customized-deleted");
    }
}
