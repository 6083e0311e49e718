/*
 * Opens the category tab of MainActivity and checks that the category tree arrives from the seeded
 * server, with three top tabs and the first tab's tiles. Tapping the first tile must start
 * ProductListActivity, whose toolbar shows the tile's name with its product count and whose list
 * holds a seeded product.
 */
package com.velnerex.zesthome.view.home.category;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.product.list.activity.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    private final AppHost host = new AppHost();

    @Test
    public void categoryTabShowsTheTreeAndATileOpensItsProductList() {
        AppHost.server();
        new AppPrefs(ZestHomeApp.getInstance()).markNotFirstIn();
        Activity main = host.launch(MainActivity.class);
        main.findViewById(R.id.tab_category).performClick();
        // The tile container only exists once the tab's fragment has built its view, so the test
        // waits for it before reading any texts.
        assertTrue(host.runUntil(() -> main.findViewById(R.id.fl_category) != null, 15000));
        host.settle(500);

        List<String> tabs = AppHost.texts(main.findViewById(R.id.tablayout));
        assertEquals("[客厅, 卧室, 餐厅]", tabs.toString());
        ViewGroup tiles = main.findViewById(R.id.fl_category);
        List<String> page = AppHost.texts(tiles);
        assertEquals("[沙发, 茶几]", page.toString());

        tiles.getChildAt(0).performClick();
        // followNext returns the activity that the click started, here the product list.
        Activity list = host.followNext(5000);
        assertTrue(list instanceof ProductListActivity);
        assertTrue(host.runUntil(() -> AppHost.texts(list.findViewById(R.id.toolbar)).contains("沙发(2)"), 15000));
        View recycler = list.findViewById(R.id.recycler);
        assertTrue(AppHost.texts(recycler).contains("云朵三人位布艺沙发"));
    }
}
