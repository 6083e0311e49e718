/*
 * Contract for loading a product's group list and refreshing the cart count.
 */
package com.velnerex.zesthome.productdetail.presenter;

import com.velnerex.zesthome.base.BasePresenter;

public interface ProductGroupPresenter extends BasePresenter {
    void loadGroups();

    void updateCartBadge();
}
