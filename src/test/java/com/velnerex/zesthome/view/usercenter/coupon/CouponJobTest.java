package com.velnerex.zesthome.view.usercenter.coupon;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.usercenter.UserCenterSteps;
import com.velnerex.zesthome.view.usercenter.coupon.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import apphost.AppHost;
import shopserver.ShopState;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponJobTest {
    private final AppHost host = new AppHost();

    private static JsonObject coupon(String status, String type, String benefit, String description) {
        JsonObject c = new JsonObject();
        c.addProperty("id", description);
        c.addProperty("name", description);
        c.addProperty("status", status);
        c.addProperty("discountType", type);
        c.addProperty("benefit", benefit);
        c.addProperty("description", description);
        c.addProperty("startTime", "2024/01/01 00:00:00");
        c.addProperty("endTime", "2099/12/31 23:59:59");
        return c;
    }

    @Test
    public void usableUsedAndExpiredCouponsShowInTheirTabs() {
        ShopState.User user = UserCenterSteps.newUser("13800001405");
        user.coupons.add(coupon("STATUS_01", "fixDiscount", "100.00", "满1000可用"));
        user.coupons.add(coupon("STATUS_02", "percentDiscount", "9", "全场通用"));
        user.coupons.add(coupon("STATUS_03", "fixDiscount", "50.00", "满500可用"));
        MainActivity main = UserCenterSteps.openMyTab(host, user);
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Row 4 of the My tab's menu is the coupon entry; the assertion on the next lines fails if
        // it opens any other screen.
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Waits up to 15000 ms for the activity that the click starts and returns it.
        Activity screen = host.followNext(15000);
        assertTrue(screen instanceof MyCouponActivity);
        View root = screen.getWindow().getDecorView();
        assertTrue(UserCenterSteps.waitForText(host, root, "满1000可用"));
        AppHost.report(screen, "j14-coupons-usable");
        // The fixed-discount benefit "100.00" is expected to appear as the text "100".
        assertTrue(AppHost.texts(root).contains("100"));
        ViewPager pager = screen.findViewById(R.id.vp_coupon);
        // smoothScroll false switches pages at once; pages 0, 1 and 2 hold STATUS_01, STATUS_02
        // and STATUS_03 coupons, as the awaited texts show.
        pager.setCurrentItem(1, false);
        assertTrue(UserCenterSteps.waitForText(host, root, "全场通用"));
        // A percentDiscount benefit of "9" is shown as "9折".
        assertTrue(AppHost.texts(root).contains("9折"));
        pager.setCurrentItem(2, false);
        assertTrue(UserCenterSteps.waitForText(host, root, "满500可用"));
        AppHost.report(screen, "j14-coupons-expired");
    }
}
