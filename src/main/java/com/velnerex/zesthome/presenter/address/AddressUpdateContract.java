/*
 * Declares the edit, add and area-list operations a view uses from its address presenter.
 */
package com.velnerex.zesthome.presenter.address;

import com.velnerex.zesthome.base.BasePresenter;

public abstract interface AddressUpdateContract
  extends BasePresenter
{
  public abstract void save();
  
  public abstract void add();
  
  public abstract void loadList();
}
