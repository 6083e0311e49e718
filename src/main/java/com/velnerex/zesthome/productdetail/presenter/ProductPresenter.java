/*
 * Contract for the product detail screen's actions: product loading, discount reminders, cart
 * count, favorite checks and changes, sub-category loading and adding to cart.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.base.BasePresenter;

public interface ProductPresenter extends BasePresenter {
    void loadProduct(String product_id);

    void saveDiscountReminder(String product_id, String remind_start_time, String cycle);

    void refreshCartCount();

    void checkFavorite(String id);

    void loadSubCategories();

    void addToFavorite(String id);

    void removeFromFavorite(String id);

    void addToCart(String id);
}
