/*
 * Callbacks through which a presenter reports to the address screen: the loaded list, load and
 * network failures, and success or failure of deleting or setting a default address.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.index;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.ShippingAddressEntity;

import java.util.List;

/**
 * 收货地址
 */
public interface ShippingAddressView extends BaseView {

    void onLoadFailed(String error);
    void onNetworkError();

    void showAddresses(List<ShippingAddressEntity> addressList);

    void onSetDefaultSucceed(ShippingAddressEntity address);

    void onDeleteSucceed(ShippingAddressEntity entity);

    void onDeleteFailed(String msg);

    void onSetDefaultFailed(String msg);
}
