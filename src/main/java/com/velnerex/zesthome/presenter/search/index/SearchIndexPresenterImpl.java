/*
 * Keeps the search screen's keyword history in the app's search cache and starts product searches.
 * search reads the view's keyword, records it, reloads the history so the list shows it, and opens
 * the product list for that keyword. loadHistory turns the cached strings into entities and shows
 * them in reversed order.
 */
package com.velnerex.zesthome.presenter.search.index;

import android.content.Context;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.SearchKeyEntity;
import com.velnerex.zesthome.navigation.ActivityNavigator;
import com.velnerex.zesthome.view.search.index.SearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class SearchIndexPresenterImpl implements SearchIndexPresenter{

    private SearchView view;

    private CompositeDisposable disposables = new CompositeDisposable();

    public SearchIndexPresenterImpl(SearchView view){
        this.view = view;
    }

    @Override
    public void detach() {
        disposables.dispose();
    }

    @Override
    public void saveKeyword(SearchKeyEntity keyword) {
        ZestHomeApp.getInstance().getCacheStore().getSearchCache().saveKeyword(keyword.getKeyWords());
    }

    @Override
    public void loadHistory() {
        List<String> history = ZestHomeApp.getInstance().getCacheStore().getSearchCache().getKeywords();
        List<SearchKeyEntity> entities = com.google.common.collect.Lists.newArrayList();
        for(String item : history){
            SearchKeyEntity entity = new SearchKeyEntity();
            entity.setKeyWords(item);
            entities.add(entity);
        }
        // An empty cache clears the displayed history instead of showing an empty list.
        if (ViewUtils.isEmptyList(entities)){
            view.clearSearch();
        }else{
            // reverse the stored order
            List<SearchKeyEntity> reversedEntities = com.google.common.collect.Lists.newArrayList();
            // For example, stored keywords [a, b, c] are shown as [c, b, a].
            for (int i = entities.size() - 1; i >= 0; i--) {
                reversedEntities.add(entities.get(i));
            }
            view.showSearchKeys(reversedEntities);
        }
    }

    @Override
    public void search() {
        String keyword = view.getKeyword();
        // Whitespace-only input is ignored, but the keyword that is stored and searched keeps its
        // original spacing.
        if(!ViewUtils.isEmptyOrNull(keyword.trim())){
            MobclickAgent.onEvent(view.getHostActivity(), "search");
            ZestHomeApp.getInstance().getCacheStore().getSearchCache().addKeyword(keyword);
            // History is reloaded after adding so the view shows the new keyword before
            // navigation.
            loadHistory();
            ActivityNavigator.openProductListKeywords((Context) view.getHostActivity(), keyword);
        }
    }
}
