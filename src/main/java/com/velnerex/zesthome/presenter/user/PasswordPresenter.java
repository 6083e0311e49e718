/*
 * Checks the old, new and confirmation password fields in a fixed order, showing a snackbar for
 * the first problem. Only when every check passes does it send the old and new password to the
 * user repository. Loading shows from subscription until finish. Success shows a snackbar and
 * finishes the view with a result, failures show the server message, and an invalid session asks
 * the view to log in.
 */
package com.velnerex.zesthome.presenter.user;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.SnackbarUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;
import com.velnerex.zesthome.service.repository.user.UserRepository;
import com.velnerex.zesthome.view.usercenter.updatepwd.PwdUpdateView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PasswordPresenter implements ChangePasswordContract
{
  private CompositeDisposable disposables = new CompositeDisposable();
  private PwdUpdateView view;
  private UserRepository api;
  
  @Override
  public void detach()
  {
    this.disposables.dispose();
  }
  
  /**
   * Not declared by ChangePasswordContract, so callers need the PasswordPresenter type to reach
   * it.
   */
  public void changePassword() {
    if (ViewUtils.isEmptyOrNull(this.view.getOldPassword())) {
      SnackbarUtils.showError(this.view.getHostActivity(), "请输入旧密码");
    }
    else if (!PhoneUtils.isPassword(this.view.getOldPassword())) {
      SnackbarUtils.showError(this.view.getHostActivity(), "请输入正确的旧密码");
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getNewPassword())) {
      SnackbarUtils.showError(this.view.getHostActivity(), "请输入新密码");
    }
    else if (!PhoneUtils.isPassword(this.view.getNewPassword())) {
      SnackbarUtils.showError(this.view.getHostActivity(), "密码必须由6-20位数字和字母组合");
    }
    else if (ViewUtils.isEmptyOrNull(this.view.getCheckPassword())) {
      SnackbarUtils.showError(this.view.getHostActivity(), "请输入确认密码");
    }
    else if ((!PhoneUtils.isPassword(this.view.getCheckPassword())) || (!this.view.getNewPassword().equals(this.view.getCheckPassword()))) {
      SnackbarUtils.showError(this.view.getHostActivity(), "新密码需与确认密码一致");
    }
    else {
      // The getters are read again at send time, so the values sent are whatever the view holds at
      // this moment.
      this.api.changePassword(this.view.getOldPassword(), this.view.getNewPassword(), new HttpCallback<String>() {
        @Override
        public void onConnectError() {
          SnackbarUtils.showError(PasswordPresenter.this.view.getHostActivity(), R.string.net_error);
        }
        
        @Override
        public void onSubscribe(Disposable disposable) {
          PasswordPresenter.this.disposables.add(disposable);
          PasswordPresenter.this.view.showLoading();
        }
        
        @Override
        public void onSuccess(String data)
        {
          SnackbarUtils.showSuccess(PasswordPresenter.this.view.getHostActivity(), "更新成功");
          PasswordPresenter.this.view.finishWithResult();
        }
        
        @Override
        public void onFail(String code, String message)
        {
          SnackbarUtils.showError(PasswordPresenter.this.view.getHostActivity(), message);
        }
        
        @Override
        public void onAuthInvalid() {
          PasswordPresenter.this.view.onLoginRequired();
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
