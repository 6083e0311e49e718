/*
 * Callbacks a presenter uses to drive the customized-products screen: replacing or appending pages
 * of collection items, supplying price details, and reporting tips, toasts, errors, and empty and
 * loading states.
 */
package com.velnerex.zesthome.view.usercenter.customized;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.response.CollectionEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;

import java.util.List;

/**
 * Removed and unavailable items arrive as lists of string ids rather than entities, so the
 * implementer has to match them against its own items.
 */
public interface CustomizedView extends BaseView {

    /**
     * 获取收藏列表
     */
    void showCollections(List<CollectionEntity> entities);

    /**
     * 获取一页数据并追加
     */
    void appendCollections(List<CollectionEntity> entities);

    /**
     * 获取价格状态
     */
    void showPriceDetails(List<ProDetailPriceEntity> entities);

    /**
     * 显示提升提示
     */
    void showTip(String msg);

    /**
     * 网络错误
     */
    void onNetworkError();

    /**
     * 显示toast提示
     */
    void showToast(String msg);

    /**加载出错
     */
    void showError(String msg);


    /**
     * 显示已下架商品
     */
    void showRemoved(List<String> ids);

    /**
     * 显示不可购买商品
     */
    void showUnavailable(List<String> ids);

    /** 显示空列表时样式
     */
    void showEmpty();

    /**
     * 显示加载状态
     */
    void showLoading();
}
