/*
 * Declares marking a default, loading the list and deleting, the shipping-address operations a
 * list view calls on its presenter.
 */
package com.velnerex.zesthome.presenter.address;

import com.velnerex.zesthome.base.BasePresenter;
import com.velnerex.zesthome.entities.ShippingAddressEntity;

public abstract interface ShippingAddressContract
  extends BasePresenter
{
  public abstract void setDefault(ShippingAddressEntity addressEntity);
  
  public abstract void loadList();
  
  public abstract void deleteAddress(ShippingAddressEntity addressEntity);
}
