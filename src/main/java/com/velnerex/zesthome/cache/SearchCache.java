/*
 * Keeps no state of its own: every call goes straight to the AccountPrefs it was given, so two
 * SearchCache objects over the same prefs see the same history.
 */
package com.velnerex.zesthome.cache;

import com.velnerex.zesthome.manager.account.AccountPrefs;

import java.util.List;

/**
 * 搜索历史：存于 AccountPrefs 的 SEARCH_KEY，按加入先后排列，最新的在末尾，最多 5 个，
 * 重复的关键词移到末尾。
 */
public class SearchCache {

    private final AccountPrefs prefs;

    public SearchCache(AccountPrefs prefs) {
        this.prefs = prefs;
    }

    public void addKeyword(String keyword) {
        prefs.addSearchKey(keyword);
    }

    /**
     * Stores the history without the given keyword (a swiped-away entry).
     */
    public void saveKeyword(String keyword) {
        // Calls removeSearchKey, so the keyword is taken out and nothing new is stored.
        prefs.removeSearchKey(keyword);
    }

    /**
     * Oldest first.
     */
    public List<String> getKeywords() {
        return prefs.getSearchKeys();
    }
}
