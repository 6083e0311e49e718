/*
 * Drives the shipping address list by loading the list, marking one address as default and
 * deleting one, each through the address repository. Results go back to the view through
 * callbacks, and the ones that change a single address pass along the same entity they were given.
 * All three requests add their disposable to one composite that detach disposes, and none of them
 * shows a loading indicator.
 */
package com.velnerex.zesthome.presenter.address;

import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.service.repository.address.AddressRepository;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.ShippingAddressView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShippingAddressPresenter implements ShippingAddressContract
{
  /**
   * Collects every request's subscription so detach can cancel all in-flight calls together;
   * requests started after detach are disposed immediately.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private ShippingAddressView view;
  private AddressRepository api;
  
  @Override
  public void detach()
  {
    this.disposables.dispose();
  }
  

  @Override
  public void setDefault(final ShippingAddressEntity addressEntity)
  {
    // A null entity never reaches the repository; the user only sees a snackbar.
    if (addressEntity == null) {
      SnackbarUtils.showError(this.view.getHostActivity(), "您还没有修改哦");
    }
    else {
      // addressEntity is final so onSuccess can hand the same instance back to
      // onSetDefaultSucceed. Connection errors, invalid sessions and finish have no effect for
      // this request, so the user sees nothing in those cases.
      this.api.setDefaultAddress(addressEntity, new HttpCallback<String>() {
        @Override
        public void onConnectError() {}
        
        @Override
        public void onSubscribe(Disposable disposable) {
          ShippingAddressPresenter.this.disposables.add(disposable);
        }
        
        @Override
        public void onSuccess(String data)
        {
          ShippingAddressPresenter.this.view.onSetDefaultSucceed(addressEntity);
        }
        
        @Override
        public void onFail(String code, String message)
        {
          ShippingAddressPresenter.this.view.onSetDefaultFailed(message);
        }
        
        @Override
        public void onAuthInvalid() {}
        
        @Override
        public void onFinish() {}
        
      });
    }
  }
  

  @Override
  public void loadList()
  {
    // Connection errors and failures reach onLoadFailed, the former with the net_error text;
    // invalid sessions reach onLoginRequired.
    this.api.getAddressList(new HttpCallback<List<ShippingAddressEntity>>() {
      @Override
      public void onConnectError() {
        // A connection error goes to onNetworkError, not to onLoadFailed.
        ShippingAddressPresenter.this.view.onNetworkError();
      }
      
      @Override
      public void onSubscribe(Disposable disposable) {
        ShippingAddressPresenter.this.disposables.add(disposable);
      }
      
      @Override
      public void onFail(String code, String message)
      {
        ShippingAddressPresenter.this.view.onLoadFailed(message);
      }
      
      @Override
      public void onSuccess(List<ShippingAddressEntity> list)
      {
        // The list is passed on as received; any null or empty list is left to the view to handle.
        ShippingAddressPresenter.this.view.showAddresses(list);
      }
      
      @Override
      public void onAuthInvalid() {
        ShippingAddressPresenter.this.view.onLoginRequired();
      }
      
      @Override
      public void onFinish() {}
    });
  }
  

  @Override
  public void deleteAddress(final ShippingAddressEntity addressEntity)
  {
    // addressEntity is dereferenced before the request starts, so callers must pass a non-null
    // entity; unlike setDefault, null throws here instead of showing a snackbar. A connection
    // error is ignored.
    this.api.deleteAddress(addressEntity.getAddress_id(), new HttpCallback<String>() {
      @Override
      public void onConnectError() {}
      
      @Override
      public void onSubscribe(Disposable disposable) {
        ShippingAddressPresenter.this.disposables.add(disposable);
      }
      
      @Override
      public void onSuccess(String data)
      {
        // The same entity passed in is returned to the view on success.
        ShippingAddressPresenter.this.view.onDeleteSucceed(addressEntity);
      }
      
      @Override
      public void onFail(String code, String message)
      {
        ShippingAddressPresenter.this.view.onDeleteFailed(message);
      }
      
      @Override
      public void onAuthInvalid() {
        ShippingAddressPresenter.this.view.onLoginRequired();
      }
      
      @Override
      public void onFinish() {}
    });
  }
  
  public ShippingAddressPresenter(ShippingAddressView view) {
    this.view = view;
    this.api = new AddressRepository();
  }
}
