/*
 * Drives the home page: each public load method fires one request through one of five sources
 * built in the constructor and forwards the result to the home view. Advertising slots share one
 * pattern, fetching a list by slot key, sorting it by descending ad order in sortAds and passing
 * it to a slot-specific view method. Category lists are sorted the same way by image order, while
 * skins pass through unchanged, user info goes to the app cache store and the cart count goes to
 * both the view and the cache. None of the callbacks keeps the disposable passed to onSubscribe.
 */
package com.velnerex.zesthome.presenter.home.index;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.CategoryDetailEntity;
import com.velnerex.zesthome.entities.SiftResultEntity;
import com.velnerex.zesthome.entities.response.CartIndexEntity;
import com.velnerex.zesthome.entities.response.HomeIndexEntity;
import com.velnerex.zesthome.entities.response.HomeIndexSkinEntity;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.categorydetail.CategoryDetailRepository;
import com.velnerex.zesthome.categorydetail.CategoryDetailSource;
import com.velnerex.zesthome.model.product.list.FilterOutsideModel;
import com.velnerex.zesthome.model.product.list.FilterOutsideModelImpl;
import com.velnerex.zesthome.home.index.HomeIndexDataSource;
import com.velnerex.zesthome.home.index.HomeIndexRepository;
import com.velnerex.zesthome.service.repository.user.UserRepository;
import com.velnerex.zesthome.view.home.index.HomeIndexView;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class IndexPresenterImpl implements IndexPresenter {

    /**
     * 首页模块
     * 广告
     */
    private HomeIndexView view;
    /**
     * Source for both banner lists (loadBanners) and advert lists (loadAdverts), each selected by
     * a slot key string, plus the home skin products.
     */
    private HomeIndexDataSource indexModel;

    /**
     * 分类
     */
    private CategoryDetailSource categoryModel;

    /**
     * 筛选模块
     */
    private FilterOutsideModel siftModel;

    /**
     * 购物车
     */
    private UserSource cartModel;

    /**
     * 个人中心
     */
    private UserRepository userInfoModel;


    public IndexPresenterImpl(HomeIndexView view) {
        this.view = view;
        indexModel = new HomeIndexRepository();
        categoryModel = new CategoryDetailRepository();
        siftModel = new FilterOutsideModelImpl();
        // cartModel and userInfoModel are two different UserRepository classes; the imported name
        // refers to the service repository, so the cart source is written with its full package
        // name.
        cartModel = new com.velnerex.zesthome.user.UserRepository();
        userInfoModel = new UserRepository();
    }

    /**
     * @param siftId          筛选ID
     * @param needReplacePage 替换页面
     * @param getList         获取列表
     */
    private void loadSiftResult(String siftId, int needReplacePage, boolean getList) {
        // getList picks between two view paths: true, the value loadSift passes, shows the result
        // list or, when the result is null or has no products, the series count; false updates an
        // existing result or shows the customized count. needReplacePage reaches every branch
        // unchanged.
        siftModel.loadSift(siftId, new HttpCallback<SiftResultEntity>() {
            @Override
            public void onConnectError() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(SiftResultEntity entities) {
                if (getList) {
                    if (entities == null || ViewUtils.isEmptyList(entities.getProductList())) {
                        view.showSeriesCount(needReplacePage);
                    } else {
                        view.showSiftResult(needReplacePage, entities);
                    }
                } else {
                    if (entities == null || ViewUtils.isEmptyList(entities.getProductList())) {
                        view.showCustomizedCount(needReplacePage);
                    } else {
                        view.updateSiftResult(needReplacePage, entities);
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
                // On failure no result is shown; needReplacePage is handed back through
                // setSkinPosition or setProductPage, chosen by the same getList flag.
                if (getList) {
                    view.setSkinPosition(needReplacePage);
                } else {
                    view.setProductPage(needReplacePage);
                }
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 广告排序
     *
     * @param advList
     */
    private void sortAds(List<HomeIndexEntity> advList) {
        // Sorts in place in descending ad order by comparing o2 before o1: ad_order strings "2",
        // "7", "4" give 7, 4, 2. ad_order is parsed on every comparison, so a value that is not an
        // integer throws NumberFormatException, which the catch logs; a null list ends the same
        // way through a NullPointerException. Either way each caller still passes the list on to
        // the view afterwards.
        try {
            Collections.sort(advList, (o1, o2) -> {
                return Integer.compare(Integer.parseInt(o2.getAd_order()), Integer.parseInt(o1.getAd_order()));
            });
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }

    /**************************************************
     *                 IndexPresenter
     **************************************************/

    @Override
    public void loadUserInfo() {
        // 加载用户信息
        userInfoModel.getUserInfo(new HttpCallback<UserInfoEntity>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(UserInfoEntity entity) {
                // A null entity is dropped without touching the view; a non-null one only updates
                // the app cache store, nothing on screen.
                if (entity != null) {
                    //存储个人信息
                    ZestHomeApp.getInstance().getCacheStore().saveUserInfo(entity);
                }
            }

            @Override
            public void onFail(String code, String message) {
                // Failure code "5000" only ends the view's load-more state; any other code shows
                // the server message through SnackbarUtils.showSuccess.
                if (code.equals("5000")) {
                    view.finishLoadMore();
                } else {
                    SnackbarUtils.showSuccess(view.getHostActivity(), message);
                }
            }

            @Override
            public void onAuthInvalid() {
                // An invalid login is logged and ends load-more, the same view call code "5000"
                // makes in onFail.
                LogUtils.error("e");
                view.finishLoadMore();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadSkins(String siftId) {
        siftModel.loadSkins(siftId, new HttpCallback<List<HomeIndexSkinEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {

            }

            @Override
            public void onSuccess(List<HomeIndexSkinEntity> entities) {
                // The skin list goes to showSkinColors as received, with no empty check or
                // sorting; every other outcome is ignored.
                view.showSkinColors(entities);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadSift(String siftId, int needReplacePage) {
        // Always takes the list path of loadSiftResult by passing getList as true.
        loadSiftResult(siftId, needReplacePage, true);
    }

    @Override
    public void loadIndexBanner() {
        // "index_banner" selects the banner slot; loadBanners and loadAdverts both take a slot key
        // and deliver a List<HomeIndexEntity>.
        indexModel.loadBanners("index_banner", new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {
                // Connect errors end the refresh state here and in loadZestDesign, loadZLife and
                // load1fOperate; loadTaoxi and loadHotSale do nothing on a connect error.
                view.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(List<HomeIndexEntity> advList) {
                // Sort before showing, since the view receives the same list object that sortAds
                // reorders.
                sortAds(advList);
                view.showBanners(advList);
            }

            @Override
            public void onFail(String code, String message) {
                LogUtils.error("111" + message);
                // The failure message is logged and shown; the refresh state is not ended on this
                // path.
                view.showMessage(message);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadZestDesign() {
        // Same banner source as loadIndexBanner with the key "home_zest_design"; the sorted list
        // goes to showMagicbox.
        indexModel.loadBanners("home_zest_design", new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {
                view.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {
                LogUtils.error("111" + message);
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<HomeIndexEntity> advList) {
                sortAds(advList);
                view.showMagicbox(advList);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadZLife() {
        // Uses loadAdverts rather than loadBanners, with the key "index_z_life"; results go to
        // showSeries after the same descending sort.
        indexModel.loadAdverts("index_z_life", new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {
                view.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<HomeIndexEntity> advList) {
                sortAds(advList);
                view.showSeries(advList);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void load1fOperate() {
        // Key "index_1f_operate"; sorted adverts go to showLifeStyles, and failures are logged and
        // shown as in the banner loads.
        indexModel.loadAdverts("index_1f_operate", new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {
                view.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {
                LogUtils.error("333" + message);
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<HomeIndexEntity> advList) {
                sortAds(advList);
                view.showLifeStyles(advList);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadTaoxi() {
        // Key "index_taoxi"; sorted adverts go to showCustomized, and connect errors are ignored.
        indexModel.loadAdverts("index_taoxi", new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {
                LogUtils.error("444" + message);
                view.showMessage(message);
            }

            @Override
            public void onSuccess(List<HomeIndexEntity> adsList) {
                sortAds(adsList);
                view.showCustomized(adsList);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadCategories() {
        // Same request as CategoryPresenterImpl.loadCategories but with different outcomes: a
        // failure shows the empty view, an empty list only hides loading, and connect errors are
        // ignored.
        categoryModel.loadCategoryDetails(new HttpCallback<List<CategoryDetailEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {
                view.showEmptyView();
            }

            @Override
            public void onSuccess(List<CategoryDetailEntity> entities) {
                if (ViewUtils.isEmptyList(entities)) {
                    view.hideLoading();
                } else {
                    //排序
                    Collections.sort(entities, (o1, o2)
                            -> Integer.compare(o2.getImageOrder(), o1.getImageOrder()));
                    // Entities are in descending image order here: image orders 1, 5, 3 become 5,
                    // 3, 1.
                    view.showCategories(entities);
                }
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadHomeSkins() {
        // Skin products come from the index source, unlike loadSkins, which goes through the
        // filter source with a sift ID; the list is shown as received and every other outcome is
        // ignored.
        indexModel.loadSkinProducts(new HttpCallback<List<HomeIndexSkinEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onSuccess(List<HomeIndexSkinEntity> entities) {
                view.showSkins(entities);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadHotSale() {
        // Key "index_hot_sale"; sorted adverts go to showBrands, while failures and connect errors
        // are ignored.
        indexModel.loadAdverts("index_hot_sale", new HttpCallback<List<HomeIndexEntity>>() {
            @Override
            public void onConnectError() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFail(String code, String message) {

            }

            @Override
            public void onSuccess(List<HomeIndexEntity> advList) {
                sortAds(advList);

                view.showBrands(advList);
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadCartCount() {
        /**
         * 网络请求
         * 加载购物车商品数目
         */
        cartModel.loadCart(0, new HttpCallback<CartIndexEntity>() {
            @Override
            public void onConnectError() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(CartIndexEntity entity) {
                // The total product count goes to setBrandPosition and is also cached app-wide
                // with saveCartCount, the same caching UserCenterPresenterImpl.loadCartCount does.
                view.setBrandPosition(entity.getAllCount().getAllProductNum());
                ZestHomeApp.getInstance().getCacheStore().saveCartCount(entity.getAllCount().getAllProductNum());
            }

            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onAuthInvalid() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
