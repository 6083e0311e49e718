/*
 * Contract for loading the first page of designs and appending later pages.
 */
package com.velnerex.zesthome.presenter.magicbox.index;

import com.velnerex.zesthome.base.BasePresenter;

/**
 * 魔盒首页presenter.
 */

public interface MagicboxIndexPresenter extends BasePresenter{

    void loadDesigns();

    void loadMoreDesigns();
}
