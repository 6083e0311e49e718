package com.velnerex.zesthome.view.usercenter.collection;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;

import java.util.List;

/**
 * Contract for the collection list screen. It covers listing, prices, selection in edit mode, and
 * error, loading and count display.
 */
public interface CollectionListView extends BaseView {
    void showCollections(List<CollectionEntity> entityList);
    void appendCollections(List<CollectionEntity> entityList);
    void showPrices(List<ProDetailPriceEntity> priceEntityList);
    void showError(String msg);
    List<String> getSelectedIds();
    void showEditMode();
    void hideLoading();
    void stopRefresh();
    void showFailed(String errorMessage);
    void showCount(int count);
    void showMessage(String error);
    void clearSelection();
    void selectAll();
}
