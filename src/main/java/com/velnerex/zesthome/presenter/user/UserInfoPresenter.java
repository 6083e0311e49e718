/*
 * Backs the user info screen. It loads the profile for display and builds an update from the
 * view's fields after checking the optional mobile and email values. It also uploads a compressed
 * avatar while reporting progress. syncData runs the repository's logout request and hands the
 * outcome to a caller-supplied callback. Two classes named UserRepository from different packages
 * are used, one for profile calls and one for the avatar upload, and every request's disposable
 * joins one composite that detach disposes.
 */
package com.velnerex.zesthome.presenter.user;

import com.velnerex.zesthome.base.ResultCallback;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.entities.request.UpdateUserBody;
import com.velnerex.zesthome.entities.response.UserInfoEntity;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.user.UserSource;
import com.velnerex.zesthome.service.repository.user.UserRepository;
import com.velnerex.zesthome.view.usercenter.userinfo.UserInfoView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class UserInfoPresenter implements UserInfoContract
{
  private CompositeDisposable disposables = new CompositeDisposable();
  private UserInfoView view;
  private UserRepository api;
  /**
   * Built from com.velnerex.zesthome.user.UserRepository, a different class from the one behind
   * api.
   */
  private UserSource uploader;
  
  @Override
  public void detach()
  {
    this.disposables.dispose();
  }
  
  @Override
  public void syncData(final ResultCallback<Object> callback) {
    this.api.logout(new HttpCallback<Object>() {
      @Override
      public void onConnectError() {
        callback.onError(null);
      }
      
      @Override
      public void onSubscribe(Disposable disposable) {
        UserInfoPresenter.this.disposables.add(disposable);
      }
      
      @Override
      public void onSuccess(Object data)
      {
        callback.onSuccess(data);
      }
      
      @Override
      public void onFail(String code, String message)
      {
        callback.onError(message);
      }
      
      @Override
      public void onAuthInvalid() {}
      
      @Override
      public void onFinish() {}
    });
  }
  
  public void loadUserInfo() {
    // Only success changes the view; connection errors, failures and invalid sessions show
    // nothing.
    this.api.getUserInfo(new HttpCallback<UserInfoEntity>() {
      @Override
      public void onConnectError() {}
      
      @Override
      public void onSuccess(UserInfoEntity userInfoEntity)
      {
        UserInfoPresenter.this.view.showUserInfo(userInfoEntity);
      }
      
      @Override
      public void onSubscribe(Disposable disposable) {
        UserInfoPresenter.this.disposables.add(disposable);
      }
      
      @Override
      public void onFail(String code, String message) {}
      
      @Override
      public void onAuthInvalid() {}
      
      @Override
      public void onFinish() {}
    });
  }
  

  public void saveUserInfo()
  {
    // The body is filled from the view first, and nothing is sent if the mobile or email check
    // below fails.
    final UpdateUserBody body = new UpdateUserBody();
    // head_img is set from getPhone only when that value is non-empty; otherwise the field stays
    // unset.
    if (!ViewUtils.isEmptyOrNull(this.view.getPhone())) {
      body.setHead_img(this.view.getPhone());
    }
    body.setAlias(this.view.getEmail());
    body.setBirthday(this.view.getBirthday());
    body.setName(this.view.getSignature());
    
    // Empty mobile and email values are sent as explicit nulls, and non-empty ones must pass the
    // format check. Mobile is checked first, so with both invalid only the mobile message appears.
    if (ViewUtils.isEmptyOrNull(this.view.getNickname())) {
      body.setMobileNumber(null);
    }
    else {
      if (!PhoneUtils.isMobile(this.view.getNickname())) {
        SnackbarUtils.showError(this.view.getHostActivity(), "请输入正确的手机号码");
        return;
      }
      body.setMobileNumber(this.view.getNickname());
    }
    
    if (ViewUtils.isEmptyOrNull(this.view.getHeight())) {
      body.setEmail(null);
    }
    else {
      if (!PhoneUtils.isEmail(this.view.getHeight())) {
        SnackbarUtils.showError(this.view.getHostActivity(), "请输入正确邮箱地址");
        return;
      }
      body.setEmail(this.view.getHeight());
    }
    
    // Sex is sent as "1" or "0" for the two recognised labels and as an empty string otherwise.
    // getGenderValue() must not return null, or equals throws.
    if (this.view.getGenderValue().equals("男")) {
      body.setSex("1");
    } else if (this.view.getGenderValue().equals("女")) {
      body.setSex("0");
    }
    else {
      body.setSex("");
    }
    
    // body is final so onSuccess passes the exact object that was sent to submitUserInfo. A
    // failure passes both code and message to showUserField.
    this.api.updateUser(body, new HttpCallback<Object>() {
      @Override
      public void onConnectError() {}
      
      @Override
      public void onSubscribe(Disposable disposable) {
        UserInfoPresenter.this.disposables.add(disposable);
        UserInfoPresenter.this.view.showLoading();
      }
      
      @Override
      public void onSuccess(Object data)
      {
        UserInfoPresenter.this.view.submitUserInfo(body);
      }
      
      @Override
      public void onFail(String code, String message)
      {
        UserInfoPresenter.this.view.showUserField(code, message);
      }
      
      @Override
      public void onAuthInvalid() {
        UserInfoPresenter.this.view.onLoginRequired();
      }
      
      @Override
      public void onFinish() {
        UserInfoPresenter.this.view.hideLoading();
      }
    });
  }
  

  public void uploadAvatar()
  {
    // getAvatarFile is read once for the null check and again for the upload.
    if (this.view.getAvatarFile() == null) {
      SnackbarUtils.showError(this.view.getHostActivity(), "请选择图片");
    }
    else {
      // The listener type is nested in com.velnerex.zesthome.user.UserRepository and written out
      // in full because the imported UserRepository is a different class.
      this.uploader.compressAndUpload(this.view.getAvatarFile(), "头像", new com.velnerex.zesthome.user.UserRepository.UploadProgressListener()
      {
        @Override
        public void onProgress(long total, long remaining, boolean done)
        {
          LogUtils.error(remaining + ":" + total);
          // progress in percent
          UserInfoPresenter.this.view.showGender((int) MathUtil.calculatePercent((total - remaining) * 100L, total, 0));
        }
      }, new HttpCallback<String>() {
        @Override
        public void onConnectError() {
          // A connection error and a server failure both call showSaveSuccess, and the failure
          // message is dropped.
          UserInfoPresenter.this.view.showSaveSuccess();
        }
        
        @Override
        public void onSubscribe(Disposable disposable) {
          UserInfoPresenter.this.disposables.add(disposable);
          // dismissDialog is called as soon as the upload is subscribed.
          UserInfoPresenter.this.view.dismissDialog();
        }
        
        @Override
        public void onSuccess(String data)
        {
          // The returned string is passed unchanged to showAvatar.
          UserInfoPresenter.this.view.showAvatar(data);
        }
        
        @Override
        public void onFail(String code, String message)
        {
          UserInfoPresenter.this.view.showSaveSuccess();
        }
        
        @Override
        public void onAuthInvalid() {}
        
        @Override
        public void onFinish() {}
        
      });
    }
  }
  
  /**
   * Creates both repositories itself, so each presenter instance has its own.
   */
  public UserInfoPresenter(UserInfoView view) {
    this.view = view;
    this.api = new UserRepository();
    this.uploader = new com.velnerex.zesthome.user.UserRepository();
  }
}
