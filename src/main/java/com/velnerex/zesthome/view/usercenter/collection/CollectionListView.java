package com.velnerex.zesthome.view.usercenter.collection;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;

import java.util.List;

/**
 * Contract for the collection list screen: listing and paging, prices, the selection read back for
 * deletion, the add-to-cart and delete progress, and error display.
 */
public interface CollectionListView extends BaseView {
    void showCollections(List<CollectionEntity> entityList);
    void appendCollections(List<CollectionEntity> entityList);
    void updatePrices(List<ProDetailPriceEntity> priceEntityList);
    List<String> getSelectedIds();
    void showAddCartLoading();
    void hideAddCartLoading();
    void showDeleteLoading();
    void hideDeleteLoading();
    void onItemsDeleted(int count);
    void showNetError();
    void showError(String msg);
    void showToast(String msg);
}
