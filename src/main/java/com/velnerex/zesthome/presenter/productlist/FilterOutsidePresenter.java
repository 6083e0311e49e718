/*
 * Declares the contract for loading filter data from a given URL.
 */
package com.velnerex.zesthome.presenter.productlist;

import com.velnerex.zesthome.base.BasePresenter;

public interface FilterOutsidePresenter extends BasePresenter{
   void loadFilterOutside(String url);
}
