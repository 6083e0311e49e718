package com.velnerex.zesthome.presenter.address;

import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.ShippingAddressEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.service.repository.address.AddressRepository;
import com.velnerex.zesthome.view.usercenter.shippingaddress.index.ShippingAddressView;
import io.a.b.a_2;
import io.a.b.b_2;

import java.util.List;

/**
 * Presenter for the address list screen. None of its requests shows a loading indicator, and every
 * onFinish is empty.
 */
public class ShippingAddressPresenter implements ShippingAddressContract
{
  private a_2 disposables = new a_2();
  private ShippingAddressView view;
  private AddressRepository api;
  
  @Override
  public void detach()
  {
    this.disposables.a();
  }
  

  @Override
  public void updateAddress(final ShippingAddressEntity addressEntity)
  {
    // A null or empty entity never reaches the repository; the user only sees a snackbar.
    if (ViewUtils.isEmptyOrNull(addressEntity)) {
      SnackbarUtils.showError(this.view.getActivity(), "您还没有修改哦");
    }
    else {
      this.api.setDefaultAddress(addressEntity, new HttpCallback<String>() {
        // Connection errors and invalid sessions produce no feedback from this request.
        @Override
        public void onConnectError() {}
        
        @Override
        public void onSubscribe(b_2 disposable) {
          ShippingAddressPresenter.this.disposables.a(disposable);
        }
        
        @Override
        public void onSuccess(String data)
        {
          // The captured entity, not the server reply, goes back to the view.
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
    // Connection errors, failures and invalid sessions each reach their own view callback.
    this.api.getAddressList(new HttpCallback<List<ShippingAddressEntity>>() {
      @Override
      public void onConnectError() {
        ShippingAddressPresenter.this.view.onConnectError();
      }
      
      @Override
      public void onSubscribe(b_2 disposable) {
        ShippingAddressPresenter.this.disposables.a(disposable);
      }
      
      @Override
      public void onFail(String code, String message)
      {
        ShippingAddressPresenter.this.view.onLoadFailed(message);
      }
      
      @Override
      public void onSuccess(List<ShippingAddressEntity> list)
      {
        ShippingAddressPresenter.this.view.showAddresses(list);
      }
      
      @Override
      public void onAuthInvalid() {
        ShippingAddressPresenter.this.view.onAuthInvalid();
      }
      
      @Override
      public void onFinish() {}
    });
  }
  

  /**
   * addressEntity must be non-null. Its id is read before any request starts.
   */
  @Override
  public void setDefault(final ShippingAddressEntity addressEntity)
  {
    this.api.deleteAddress(addressEntity.getAddress_id(), new HttpCallback<String>() {
      @Override
      public void onConnectError() {}
      
      @Override
      public void onSubscribe(b_2 disposable) {
        ShippingAddressPresenter.this.disposables.a(disposable);
      }
      
      @Override
      public void onSuccess(String data)
      {
        // The captured entity, not the server reply, is handed back to the view.
        ShippingAddressPresenter.this.view.onDeleteSucceed(addressEntity);
      }
      
      @Override
      public void onFail(String code, String message)
      {
        ShippingAddressPresenter.this.view.onDeleteFailed(message);
      }
      
      @Override
      public void onAuthInvalid() {
        ShippingAddressPresenter.this.view.onAuthInvalid();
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
