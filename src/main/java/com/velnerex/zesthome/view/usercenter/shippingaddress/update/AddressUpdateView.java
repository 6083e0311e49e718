/*
 * Contract between the add/edit shipping-address screen and its presenter: the presenter reads
 * form values and the cached region codes through the getters, and pushes region data, errors and
 * loading state back before ending the screen with finishWithResult.
 */
package com.velnerex.zesthome.view.usercenter.shippingaddress.update;

import com.velnerex.zesthome.base.BaseView;
import com.velnerex.zesthome.entities.AddressEntityBase;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;

import java.util.List;

/**
 * Description   收货地址 Add/Update View
 */
public interface AddressUpdateView extends BaseView {

    void showToast(String message);

    void showAreaPicker(List<AddressEntity> list);

    public void showErrorToast(String toast);

    public AddressEntityBase getAddressEntity();

    String getConsignee();

    String getMobile();

    String getProvinceCode();

    String getCityCode();

    String getDistrictCode();

    String getAddress();

    void finishWithResult();

    void disableAreaSelect();

    void enableAreaSelect();

    void showLoading();

    void hideLoading();
}
