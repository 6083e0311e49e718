package com.velnerex.zesthome.presenter.user;

import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.model.usercenter.user.UserRepository;
import com.velnerex.zesthome.view.usercenter.updatepwd.PwdUpdateView;
import io.a.b.a_2;
import io.a.b.b_2;

public class PasswordPresenter implements ChangePasswordContract
{
  private a_2 disposables = new a_2();
  private PwdUpdateView view;
  private UserRepository api;
  
  @Override
  public void detach()
  {
    this.disposables.a();
  }
  
  /**
   * Checks run in order and stop at the first failure, and the request is sent only when all pass.
   * The old password must also pass isPassword before anything is sent.
   */
  public void changePassword() {
    if (ViewUtils.isEmptyOrNull(this.view.getOldPassword())) {
      SnackbarUtils.showError(this.view.getActivity(), "请输入旧密码");
    }
    else if (!PhoneUtils.isPassword(this.view.getOldPassword())) {
      SnackbarUtils.showError(this.view.getActivity(), "请输入正确的旧密码");
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getNewPassword())) {
      SnackbarUtils.showError(this.view.getActivity(), "请输入新密码");
    }
    else if (!PhoneUtils.isPassword(this.view.getNewPassword())) {
      SnackbarUtils.showError(this.view.getActivity(), "密码必须由6-20位数字和字母组合");
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getCheckPassword())) {
      SnackbarUtils.showError(this.view.getActivity(), "请输入确认密码");
    }
    else if ((!PhoneUtils.isPassword(this.view.getCheckPassword())) || (!this.view.getNewPassword().equals(this.view.getCheckPassword()))) {
      SnackbarUtils.showError(this.view.getActivity(), "新密码需与确认密码一致");
    }
    else {
      // Passwords are read from the view again here, so the request carries their values at this
      // moment.
      this.api.changePassword(this.view.getOldPassword(), this.view.getNewPassword(), new HttpCallback<String>() {
        @Override
        public void onConnectError() {
          PasswordPresenter.this.view.onConnectError();
        }
        
        @Override
        public void onSubscribe(b_2 disposable) {
          PasswordPresenter.this.disposables.a(disposable);
          PasswordPresenter.this.view.showLoading();
        }
        
        @Override
        public void onSuccess(String data)
        {
          // The success snackbar is shown before the screen finishes with its result.
          SnackbarUtils.showSuccess(PasswordPresenter.this.view.getActivity(), "更新成功");
          PasswordPresenter.this.view.finishWithResult();
        }
        
        @Override
        public void onFail(String code, String message)
        {
          SnackbarUtils.showError(PasswordPresenter.this.view.getActivity(), message);
        }
        
        @Override
        public void onAuthInvalid() {
          PasswordPresenter.this.view.onAuthInvalid();
        }
        
        @Override
        public void onFinish() {
          PasswordPresenter.this.view.hideLoading();
        }
      });
    }
  }
  
  public PasswordPresenter(PwdUpdateView view) {
    this.view = view;
    this.api = new UserRepository();
  }
}
