/*
 * Checks the consignee, mobile, province and detail fields read from the view and sends them to
 * the address repository, either as an edit carrying the existing address id or as a new address.
 * Both paths share submit, which shows loading while the request runs and finishes the view on
 * success. loadList feeds the area picker from cached preferences, fetching from the user source
 * when the cache is expired or empty and storing the result back. Every request's disposable joins
 * one CompositeDisposable that detach disposes.
 */
package com.velnerex.zesthome.presenter.address;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.request.AddressUpdateBody;
import com.velnerex.zesthome.manager.account.AppPrefs;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.service.repository.address.AddressRepository;
import com.velnerex.zesthome.uilibrary.dialog.address.AddressEntity;
import com.velnerex.zesthome.view.usercenter.shippingaddress.update.AddressUpdateView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressUpdatePresenter implements AddressUpdateContract {
  /**
   * Holds the subscription of each request started here; after detach disposes it, RxJava disposes
   * any disposable added later at once, so a detached presenter cannot run new requests.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private AddressUpdateView view;
  private AddressRepository api;
  private UserSource repository;
  /**
   * Built in the constructor from the host activity, so the view must already return its activity
   * when the presenter is created.
   */
  private final AppPrefs cache;

  /**
   * Shared by save and add. The reply string is ignored, and success only tells the view to finish
   * with a result. Server failures show the message as a toast, and an invalid session sends the
   * view to login.
   */
  private void submit(AddressUpdateBody body)
  {
    this.api.saveAddress(body, new HttpCallback<String>() {
      @Override
      public void onConnectError() {
        SnackbarUtils.showError(AddressUpdatePresenter.this.view.getHostActivity(), R.string.net_error);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
        AddressUpdatePresenter.this.disposables.add(disposable);
        // Loading starts when the request is subscribed and is hidden again in onFinish.
        AddressUpdatePresenter.this.view.showLoading();
      }

      @Override
      public void onSuccess(String data)
      {
        AddressUpdatePresenter.this.view.finishWithResult();
      }

      @Override
      public void onFail(String code, String message)
      {
        AddressUpdatePresenter.this.view.showErrorToast(message);
      }

      @Override
      public void onAuthInvalid() {
        AddressUpdatePresenter.this.view.onLoginRequired();
      }

      @Override
      public void onFinish()
      {
        AddressUpdatePresenter.this.view.hideLoading();
      }
    });
  }
  
  private void fetchAddresses()
  {
    this.repository.loadAddresses(new HttpCallback<List<AddressEntity>>() {
      @Override
      public void onConnectError() {}
      
      @Override
      public void onSubscribe(Disposable disposable) {
        AddressUpdatePresenter.this.disposables.add(disposable);
        AddressUpdatePresenter.this.view.showLoading();
      }
      
      @Override
      public void onFail(String code, String message)
      {
        AddressUpdatePresenter.this.view.showToast(message);
      }
      
      @Override
      public void onSuccess(List<AddressEntity> list)
      {
        // A failure to store the list is only printed, so the picker still opens with the fetched
        // data.
        try {
          AddressUpdatePresenter.this.cache.saveAddresses(list);
        } catch (Exception e) {
          e.printStackTrace();
        }
        
        AddressUpdatePresenter.this.view.showAreaPicker(list);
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
   * Checks run in the order consignee, mobile, province code, detail address, and stop at the
   * first failure with a single snackbar. With an empty consignee and a bad mobile, only
   * address_add_name appears. City and district codes are not checked.
   */
  private boolean validate() {
    boolean valid = false;
    if (ViewUtils.isEmptyOrNull(this.view.getConsignee())) {
      SnackbarUtils.showError(this.view.getHostActivity(), R.string.address_add_name);
    }
    else if (!PhoneUtils.isMobile(this.view.getMobile())) {
      SnackbarUtils.showError(this.view.getHostActivity(), R.string.address_add_phone);
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getProvinceCode())) {
      SnackbarUtils.showError(this.view.getHostActivity(), R.string.address_add_area);
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getAddress())) {
      SnackbarUtils.showError(this.view.getHostActivity(), R.string.address_add_detail);
    } else {
      valid = true;
    }
    return valid;
  }
  
  @Override
  public void detach()
  {
    this.disposables.dispose();
  }
  
  @Override
  public void save() {
    if (validate()) {
      AddressUpdateBody body = new AddressUpdateBody();
      // getAddressEntity must return the entity being edited; if it is null, this line throws
      // before any request is sent.
      body.setAddressId(this.view.getAddressEntity().getAddress_id());
      body.setCountry("CN");
      body.setConsignee(this.view.getConsignee());
      body.setMobile(this.view.getMobile());
      body.setProvince(this.view.getProvinceCode());
      body.setCity(this.view.getCityCode());
      body.setDistrict(this.view.getDistrictCode());
      body.setAddress(this.view.getAddress());
      
      submit(body);
    }
  }
  
  @Override
  public void add()
  {
    if (validate()) {
      // The only field difference from save is that no address id is set; both paths end in the
      // same saveAddress call with country CN.
      AddressUpdateBody body = new AddressUpdateBody();
      body.setConsignee(this.view.getConsignee());
      body.setMobile(this.view.getMobile());
      body.setProvince(this.view.getProvinceCode());
      body.setCity(this.view.getCityCode());
      body.setDistrict(this.view.getDistrictCode());
      body.setAddress(this.view.getAddress());
      body.setCountry("CN");
      submit(body);
    }
  }
  
  // Uses the cached list unless it is expired or empty
  @Override
  public void loadList()
  {
    // The list is read before the expiry check but used only when the cache has not expired, so an
    // expired cache refetches even if it still holds items.
    List<AddressEntity> list = this.cache.getAddresses();
    if (this.cache.isAddressExpired()) {
      fetchAddresses();
    }
    else if (ViewUtils.isEmptyList(list)) {
      fetchAddresses();
    }
    else {
      this.view.showAreaPicker(list);
    }
  }
  
  /**
   * Each presenter creates its own repositories and preferences.
   */
  public AddressUpdatePresenter(AddressUpdateView view) {
    this.view = view;
    this.api = new AddressRepository();
    this.repository = new UserRepository();
    this.cache = new AppPrefs(view.getHostActivity());
  }
}
