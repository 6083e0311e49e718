/*
 * Marker contract for the collection list presenter; adds nothing beyond BasePresenter.
 */
package com.velnerex.zesthome.presenter.usercenter.collection;

import com.velnerex.zesthome.base.BasePresenter;

public interface CollectionPresenter extends BasePresenter{
}
