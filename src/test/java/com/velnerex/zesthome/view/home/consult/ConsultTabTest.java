/*
 * Tests the consult tab of MainActivity end to end under Robolectric, against AppHost.server() and
 * its seeded data. Each test opens the screen and waits with runUntil for category pages and
 * article lists. It then clicks and drags as a user does and checks lists, started activities and
 * intent extras. One test appends copies of a seed article to the server's article array so a
 * category has enough to page through, and dropAddedArticles trims them afterwards so the next
 * test sees the seed as it was.
 */
package com.velnerex.zesthome.view.home.consult;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.entities.response.ArticleCategoryEntity;
import com.velnerex.zesthome.entities.response.ArticleListEntity;
import com.velnerex.zesthome.uilibrary.adapter.BaseRecyclerAdapter;
import com.velnerex.zesthome.uilibrary.refresh.SmartRefreshLayout;
import com.velnerex.zesthome.uilibrary.tablayout.ViewPagerSlidingTabLayout;
import com.velnerex.zesthome.view.article.ArticleCategoryActivity;
import com.velnerex.zesthome.view.article.ArticleListActivity;
import com.velnerex.zesthome.view.h5.activity.H5Activity;
import com.velnerex.zesthome.view.home.MainActivity;
import com.velnerex.zesthome.view.home.consult.fragment.ArticleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConsultTabTest {
    private final AppHost host = new AppHost();
    private ActivityController<MainActivity> mainController;
    /**
     * The server's seed array that addArticles grew, and its size before that; addedTo is null
     * when nothing was added.
     */
    private JsonArray addedTo;
    private int seedArticles;

    @After
    public void dropAddedArticles() {
        // Removes from the end down to the original size, so only the appended copies are taken
        // out.
        while (addedTo != null && addedTo.size() > seedArticles) {
            addedTo.remove(addedTo.size() - 1);
        }
    }

    @Test
    public void consultTabListsCategoriesPicksOneFromMoreAndOpensAnArticle() {
        ArticleFragment consult = openConsultTab();
        View root = consult.getView();
        ViewPagerSlidingTabLayout tabs = root.findViewById(R.id.tablayout);
        // Three tabs come from the seed categories, and the third one's title is checked by its
        // text.
        assertEquals(3, tabs.getTabCount());
        assertEquals("设计师说", tabs.getTitleView(2).getText().toString());
        // listOf returns an empty adapter until the page exists, so the wait keeps polling until
        // the first tab's list holds two articles.
        assertTrue(host.runUntil(() -> listOf(consult, 0).getItemCount() == 2, 8000));
        RecyclerView first = consult.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_art);
        Set<String> titles = new HashSet<>();
        for (ArticleListEntity a : ((BaseRecyclerAdapter<ArticleListEntity>) first.getAdapter()).getData()) {
            titles.add(a.getSeo_title());
        }
        assertTrue(titles.contains("原木风的十种搭配") && titles.contains("小客厅也能住得宽敞"));
        // The first row must show one of those titles, so the row is bound from the loaded data.
        TextView shown = first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertTrue(titles.contains(shown.getText().toString()));

        // "more" opens all categories with the shown tab's one marked; picking one switches tabs.
        root.findViewById(R.id.iv_category).performClick();
        // The category page must open with the first tab's category id preselected.
        Activity categories = host.followNext(5000);
        assertTrue(categories instanceof ArticleCategoryActivity);
        assertEquals("11", categories.getIntent().getStringExtra("selectId"));
        // The main activity is paused and stopped while the category page is in front, then
        // restarted before the result arrives, in the order a real return takes.
        mainController.pause().stop();
        RecyclerView grid = categories.findViewById(R.id.rv_category);
        // Clicking the third category must finish the page with a result.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(categories.isFinishing());
        mainController.restart();
        // The result is handed to the main activity by hand, with the request intent, result code
        // and result data that the category page set.
        Shadows.shadowOf(mainController.get()).receiveResult(categories.getIntent(),
                Shadows.shadowOf(categories).getResultCode(), Shadows.shadowOf(categories).getResultIntent());
        mainController.resume();
        // The picked category's tab becomes current and its list fills with one article.
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(host.runUntil(() -> listOf(consult, 2).getItemCount() == 1, 8000));

        // An article opens its web page with sharing.
        RecyclerView list = consult.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_art);
        ArticleListEntity article = ((BaseRecyclerAdapter<ArticleListEntity>) list.getAdapter()).getItem(0);
        // Clicking the row must start H5Activity with an address built from the article id and
        // with sharing turned on.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = Shadows.shadowOf(mainController.get()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.webshop.example/article/" + article.getId() + ".html", web.getStringExtra("LOAD_URL"));
        assertTrue(web.getBooleanExtra("SHARE", false));
    }

    @Test
    public void pullingUpLoadsTheNextPageOnceAndThenStops() {
        // Eleven extra articles in category 11, plus its two seed articles, make 13: a full first
        // page of 10 and 3 more to load.
        addArticles("11", 11);
        ArticleFragment consult = openConsultTab();
        assertTrue(host.runUntil(() -> listOf(consult, 0).getItemCount() == 10, 8000));
        View page = consult.getChildFragmentManager().getFragments().get(0).getView();
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);

        pullUp(page);
        assertTrue(host.runUntil(() -> listOf(consult, 0).getItemCount() == 13, 8000));
        Set<String> ids = new HashSet<>();
        for (ArticleListEntity a : ((BaseRecyclerAdapter<ArticleListEntity>) listOf(consult, 0)).getData()) {
            ids.add(a.getId());
        }
        // The ids must be distinct, so the second page added new articles instead of repeating the
        // first.
        assertEquals(13, ids.size());

        // A short page ends the list: another pull asks for nothing more.
        host.settle(500);
        // Request count before the second pull; it must stay the same, because the short second
        // page of 3 ended the list.
        long asked = AppHost.requests("apiGetArticleListByCategory");
        pullUp(page);
        host.settle(1000);
        assertEquals(asked, AppHost.requests("apiGetArticleListByCategory"));
        assertEquals(13, listOf(consult, 0).getItemCount());
        // The layout must not be left loading after the pull that asked for nothing.
        assertFalse(refresh.isLoading());
    }

    @Test
    public void theActivityFormListsItsCategorysArticles() {
        AppHost.server();
        ArticleCategoryEntity category = new ArticleCategoryEntity();
        category.setCat_id("11");
        category.setCat_name("风格");
        ArticleListActivity page = host.launch(ArticleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class).putExtra("entity", category));
        RecyclerView list = page.findViewById(R.id.rv_art);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 8000));
    }

    private ArticleFragment openConsultTab() {
        AppHost.server();
        // setup() takes the main activity through create, start and resume.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        host.settle(1000);
        main.findViewById(R.id.tab_consult).performClick();
        ArticleFragment[] consult = new ArticleFragment[1];
        // Waits for the ArticleFragment that has more than one child page, the one whose category
        // pages exist.
        assertTrue(host.runUntil(() -> {
            for (Fragment f : main.getFragmentManager().getFragments()) {
                if (f instanceof ArticleFragment && f.getChildFragmentManager().getFragments().size() > 1) {
                    consult[0] = (ArticleFragment) f;
                }
            }
            return consult[0] != null;
        }, 8000));
        return consult[0];
    }

    private static RecyclerView.Adapter<?> listOf(ArticleFragment consult, int tab) {
        List<Fragment> pages = consult.getChildFragmentManager().getFragments();
        if (pages.size() <= tab || pages.get(tab).getView() == null) {
            // A missing page or view gives an empty adapter, so count checks read 0 and runUntil
            // keeps waiting.
            return new BaseRecyclerAdapter<Object>(null, 0) { };
        }
        RecyclerView list = pages.get(tab).getView().findViewById(R.id.rv_art);
        return list.getAdapter();
    }

    /** Scrolls the page's list to its end and drags the list up, as a finger does. */
    private void pullUp(View page) {
        RecyclerView list = page.findViewById(R.id.rv_art);
        // The list is scrolled to its last item first, since the refresh layout only takes an
        // upward drag when the content cannot scroll further down.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(300);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // Starts 10 px above the bottom and moves up 40 px per step for ten steps, 400 px in all,
        // which at half rate is far past the footer threshold.
        float y = refresh.getHeight() - 10f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    private void addArticles(String catId, int count) {
        // Works on the server's live seed array and remembers its size, so dropAddedArticles can
        // trim back to it.
        addedTo = AppHost.server().state().seed.getAsJsonArray("articles");
        seedArticles = addedTo.size();
        JsonObject model = null;
        // The last seed article of the category is the model; each copy gets a new id, such as
        // 9110 for category 11 and index 0, and a numbered name.
        for (JsonElement e : addedTo) {
            if (e.getAsJsonObject().get("cat_id").getAsString().equals(catId)) {
                model = e.getAsJsonObject();
            }
        }
        for (int i = 0; i < count; i++) {
            JsonObject a = model.deepCopy();
            a.addProperty("id", "9" + catId + i);
            a.addProperty("name", "补充文章" + i);
            addedTo.add(a);
        }
    }
}
