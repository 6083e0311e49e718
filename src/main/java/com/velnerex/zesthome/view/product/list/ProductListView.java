/*
 * Callbacks for the product list screen: the sort type is read from it, and price lists, sift
 * results and counts, connection errors and messages are pushed to it.
 */
package com.velnerex.zesthome.view.product.list;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;

import java.util.List;

public interface ProductListView extends BaseView {
    String getSortType();
    void showConnectError();

    void showPriceList(List<ProDetailPriceEntity> list);

    void showMessage(String message);

    void showToast(String message);

    void showSiftResult(SiftResultEntity entity);

    void showSiftCount(SiftResultEntity entity);
}
