package com.velnerex.zesthome.presenter.address;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.request.AddressUpdateBody;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.model.common.UserSourceImpl;
import com.velnerex.zesthome.service.repository.address.AddressRepository;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;
import com.velnerex.zesthome.view.usercenter.shippingaddress.update.AddressUpdateView;
import io.a.b.a_2;
import io.a.b.b_2;

import java.util.List;

/**
 * Presenter for the address edit screen. Every request handle goes to disposables, the same object
 * detach() works on.
 */
public class AddressUpdatePresenter implements AddressUpdateContract {
  private a_2 disposables = new a_2();
  private AddressUpdateView view;
  private AddressRepository api;
  private UserSource repository;
  private final AppPrefs cache;

  /**
   * Shared by save() and add(). Loading shows from onSubscribe and hides in onFinish, whatever the
   * outcome.
   */
  private void submit(AddressUpdateBody body)
  {
    this.api.saveAddress(body, new HttpCallback<String>() {
      @Override
      public void onConnectError() {
        SnackbarUtils.showError(AddressUpdatePresenter.this.view.getActivity(), R.string.net_error);
      }

      @Override
      public void onSubscribe(b_2 disposable) {
        AddressUpdatePresenter.this.disposables.a(disposable);
        AddressUpdatePresenter.this.view.showSubmitLoading();
      }

      @Override
      public void onSuccess(String data)
      {
        AddressUpdatePresenter.this.view.onSaveSucceed();
      }

      @Override
      public void onFail(String code, String message)
      {
        AddressUpdatePresenter.this.view.onSaveFailed(message);
      }

      @Override
      public void onAuthInvalid() {
        AddressUpdatePresenter.this.view.onAuthInvalid();
      }

      @Override
      public void onFinish()
      {
        AddressUpdatePresenter.this.view.hideSubmitLoading();
      }
    });
  }
  
  /**
   * Fetches the list from the network and refreshes the local copy that loadList() reads.
   */
  private void fetchAddresses()
  {
    // Connection errors and invalid sessions give no feedback here. Only onFinish clears the
    // loading state.
    this.repository.loadAddresses(new HttpCallback<List<AddressEntity>>() {
      @Override
      public void onConnectError() {}
      
      @Override
      public void onSubscribe(b_2 disposable) {
        AddressUpdatePresenter.this.disposables.a(disposable);
        AddressUpdatePresenter.this.view.showLoading();
      }
      
      @Override
      public void onFail(String code, String message)
      {
        AddressUpdatePresenter.this.view.showLoadError(message);
      }
      
      @Override
      public void onSuccess(List<AddressEntity> list)
      {
        // A failed cache write is only logged, so the fetched list still reaches the view.
        try {
          AddressUpdatePresenter.this.cache.saveAddresses(list);
        } catch (Exception e) {
          e.printStackTrace();
        }
        
        AddressUpdatePresenter.this.view.showAddresses(list);
      }
      
      @Override
      public void onAuthInvalid() {}
      
      @Override
      public void onFinish()
      {
        AddressUpdatePresenter.this.view.hideLoading();
      }
    });
  }
  
  /**
   * Checks run in order and stop at the first failure, so at most one error snackbar shows per
   * call. City and district are not checked.
   */
  private boolean validate() {
    boolean valid = false;
    if (ViewUtils.isEmptyOrNull(this.view.getConsignee())) {
      SnackbarUtils.showError(this.view.getActivity(), R.string.address_add_name);
    }
    else if (!PhoneUtils.isMobile(this.view.getMobile())) {
      SnackbarUtils.showError(this.view.getActivity(), R.string.address_add_phone);
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getProvince())) {
      SnackbarUtils.showError(this.view.getActivity(), R.string.address_add_area);
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getDetailAddress())) {
      SnackbarUtils.showError(this.view.getActivity(), R.string.address_add_detail);
    } else {
      valid = true;
    }
    return valid;
  }
  
  @Override
  public void detach()
  {
    this.disposables.a();
  }
  
  @Override
  public void save() {
    if (validate()) {
      AddressUpdateBody body = new AddressUpdateBody();
      // getAddressEntity() must be non-null here. Its id marks which stored address this request
      // changes; add() sets no id.
      body.setAddressId(this.view.getAddressEntity().getAddress_id());
      body.setCountry("CN");
      body.setConsignee(this.view.getConsignee());
      body.setMobile(this.view.getMobile());
      body.setProvince(this.view.getProvince());
      body.setCity(this.view.getCity());
      body.setDistrict(this.view.getDistrict());
      body.setAddress(this.view.getDetailAddress());
      
      submit(body);
    }
  }
  
  @Override
  public void add()
  {
    if (validate()) {
      AddressUpdateBody body = new AddressUpdateBody();
      body.setConsignee(this.view.getConsignee());
      body.setMobile(this.view.getMobile());
      body.setProvince(this.view.getProvince());
      body.setCity(this.view.getCity());
      body.setDistrict(this.view.getDistrict());
      body.setAddress(this.view.getDetailAddress());
      body.setCountry("CN ");
      submit(body);
    }
  }
  
  // Uses the cached list unless it is expired or empty
  @Override
  public void loadList()
  {
    List<AddressEntity> list = this.cache.getAddresses();
    // Expiry is tested before emptiness, so an expired list is never shown, even when it is
    // non-empty.
    if (this.cache.isAddressExpired()) {
      fetchAddresses();
    }
    else if (ViewUtils.isEmptyOrNull(list)) {
      fetchAddresses();
    }
    else {
      this.view.showAddresses(list);
    }
  }
  
  /**
   * The view must already return its activity, since the cache is built from it here.
   */
  public AddressUpdatePresenter(AddressUpdateView view) {
    this.view = view;
    this.api = new AddressRepository();
    this.repository = new UserSourceImpl();
    this.cache = new AppPrefs(view.getActivity());
  }
}
