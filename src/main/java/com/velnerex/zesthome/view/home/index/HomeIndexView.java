/*
 * Declares the calls through which home-screen content is handed to the screen, extending
 * BaseView: banners, lifestyle, series and customized lists with their counts, skin colours,
 * categories, brands and the magic box. It also carries sift results addressed by a position, a
 * skin, brand and product-page selection, an empty state, and the ends of a pending load, a
 * refresh and a load-more.
 */
package com.velnerex.zesthome.view.home.index;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;

import java.util.List;

public interface HomeIndexView extends BaseView {

    void showMessage(String msg);

    void showBanners(List<HomeIndexEntity> banners);

    //筛选结果
    void updateSiftResult(int position, SiftResultEntity mSiftResult);

    void showSiftResult(int position, SiftResultEntity mSiftResult);

    //生活方式
    void showLifeStyles(List<HomeIndexEntity> dataList);

    //系列
    void showSeriesCount(int count);

    void showSeries(List<HomeIndexEntity> dataList);

    void showCustomizedCount(int count);

    void showCustomized(List<HomeIndexEntity> dataList);

    void setSkinPosition(int position);

    void showSkinColors(List<HomeIndexSkinEntity> dataList);

    void setProductPage(int page);

    //类型
    void showCategories(List<CategoryDetailEntity> data);

    void setBrandPosition(int position);

    void showBrands(List<HomeIndexEntity> dataList);

    void showSkins(List<HomeIndexSkinEntity> dataList);

    //空视图
    void showEmptyView();

    void showMagicbox(List<HomeIndexEntity> dataList);

    void hideLoading();

    void finishRefresh();

    void finishLoadMore();
}
