package com.velnerex.zesthome.view.product.detail;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.ProductEntity;
import com.velnerex.zesthome.entities.response.NearSortSonListEntity;
import com.velnerex.zesthome.entities.response.ProDetailPriceEntity;

/**
 * 通用商品详情
 *
 */
public interface ProductDetailView extends BaseView {
    /**
     * 商品ID
     *
     * @return 商品Id
     */
    String getProductId();

    /**
     * 商品信息
     *
     * @param product 信息
     */
    void showProduct(ProductEntity product);

    /**
     * 分类相关商品
     */
    void showNearSortList(NearSortSonListEntity entity);

    /**
     * 商品价格配置
     *
     * @param price 价格信息
     */
    void showPrice(ProDetailPriceEntity price);

    /**
     * 提示信息
     *
     * @param message 提示信息
     */
    void showMessage(String message);

    /**
     * 本地化错误码显示
     */
    void showErrorMessage(String errorCode, String message);

    /**
     * 显示加载框
     *
     * @param isFullLayer 是否全屏加载
     */
    void showLoading(boolean isFullLayer);

    /**
     * 显示警告信息
     *
     * @param message 警告信息
     */
    void showWarning(String message);

    /**
     * 显示对话框
     *
     * @param title   标题
     * @param message 内容
     */
    void showDialog(String title, String message);

    /**
     * 关闭页面
     */
    void goBack();

    /**
     * 购物车数量
     *
     * @param cartCount 数量
     */
    void showCartCount(int cartCount);

    /**
     * 显示商品详情
     *
     * @param detail 详情地址
     */
    void showDetail(String detail);

    /**
     * 商品规格
     *
     * @param title   标题
     * @param content 内容
     */
    void showSpec(String title, String content);

    /**
     * 分享地址
     *
     * @param shareImg 分享图片
     */
    void showShare(String shareImg);

    /**
     * 轮播地址
     *
     * @param img 轮播图
     */
    void showImage(String img);

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示主题
     */
    void showContent();

    /**
     * 刷新价格
     */
    void refreshPrice();

    /**
     * 刷新购物车
     */
    void refreshCart();
}
