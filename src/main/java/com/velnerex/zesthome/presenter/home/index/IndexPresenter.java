/*
 * Each loader starts one section's request and returns nothing, and the interface fixes no order
 * among them. Only loadSkins and loadSift take a sift id, and loadSift also takes an int whose use
 * the implementation decides.
 */
package com.velnerex.zesthome.presenter.home.index;

/**
 * Loads the sections of the home index page; each load reports to HomeIndexView on its own.
 */
public interface IndexPresenter {
    void loadUserInfo();

    void loadSkins(String siftId);

    void loadSift(String siftId, int needReplacePage);

    void loadIndexBanner();

    void loadZestDesign();

    void loadZLife();

    void load1fOperate();

    void loadTaoxi();

    void loadCategories();

    void loadHomeSkins();

    void loadHotSale();

    void loadCartCount();
}
