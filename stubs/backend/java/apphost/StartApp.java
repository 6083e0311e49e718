/*
 * The start command's host run (README, "Start"): starts the app as Android would, from the
 * manifest's launcher through the first-run guide to the main screen and its four tabs, printing
 * each screen and writing its PNG under target/screens/. It is not one of the tests.
 */
package apphost;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.uilibrary.adapter.ViewPagerAdapter;
import com.velnerex.zesthome.view.LauncherActivity;
import com.velnerex.zesthome.view.guide.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        System.out.println("backend stand-in on 127.0.0.1:" + AppHost.server().port());
        AppHost host = new AppHost();
        Activity screen = host.launch(LauncherActivity.class);
        AppHost.report(screen, "01-launcher");
        screen = host.followNext(15000);
        if (screen instanceof GuideActivity) {
            ViewPager pager = screen.findViewById(R.id.guidePager);
            int pages = pager.getAdapter().getCount();
            for (int i = 0; i < pages; i++) {
                // Passing false jumps straight to the page without the smooth scroll a user's
                // swipe would give.
                pager.setCurrentItem(i, false);
                host.settle(300);
                AppHost.report(screen, "02-guide-" + (i + 1));
            }
            View lastPage = ((ViewPagerAdapter) pager.getAdapter()).getViews().get(pages - 1);
            lastPage.findViewById(R.id.img).performClick();
            screen = host.followNext(15000);
        }
        if (screen == null) {
            throw new AssertionError("the app did not reach its main screen");
        }
        host.settle(3000);
        AppHost.report(screen, "03-main-home");
        int[] tabs = {R.id.tab_category, R.id.tab_consult, R.id.tab_my};
        String[] names = {"04-main-category", "05-main-consult", "06-main-my"};
        for (int i = 0; i < tabs.length; i++) {
            screen.findViewById(tabs[i]).performClick();
            host.settle(3000);
            AppHost.report(screen, names[i]);
        }
    }
}
