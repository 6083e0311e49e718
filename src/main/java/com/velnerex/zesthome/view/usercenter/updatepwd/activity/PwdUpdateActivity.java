/*
 * A password change screen with old, new and confirm fields. The toolbar save action hides the
 * keyboard and asks PasswordPresenter to change the password. The presenter reads the entries
 * through the getters, shows loading through the toolbar and ends the screen with
 * finishWithResult.
 */
package com.velnerex.zesthome.view.usercenter.updatepwd.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.PageTracker;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.presenter.user.PasswordPresenter;
import com.velnerex.zesthome.uilibrary.UserInputItem;
import com.velnerex.zesthome.view.ToolbarNormal;
import com.velnerex.zesthome.view.usercenter.updatepwd.PwdUpdateView;

/**
 * Description  密码 设置
 */

public class PwdUpdateActivity extends BaseActivity implements PwdUpdateView {
    //presenter
    private PasswordPresenter presenter;
    @BindView(R.id.uii_old)
    UserInputItem uiiOld;
    @BindView(R.id.uii_new)
    UserInputItem uiiNew;
    @BindView(R.id.uii_check)
    UserInputItem uiiCheck;
    @BindView(R.id.toolbar)
    ToolbarNormal toolbar;
    @BindView(R.id.ll_content)
    FrameLayout llContent;

    /**
     * No extras are added; the screen needs nothing from its caller.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PwdUpdateActivity.class);
        return intent;
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(R.string.change_pwd);
        toolbar.setRightTextWithListener(R.string.my_address_commit, view -> {
            // The keyboard is hidden using the clicked toolbar view, then the change is requested
            // before the save event is tracked.
            KeyboardUtils.hideKeyboard(view);
            presenter.changePassword();
            PageTracker.trackEvent(getClass(), "点击保存");
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // The save listener and finish both use this presenter, so they depend on this call having
        // run.
        presenter = new PasswordPresenter(this);
    }

    @Override
    public void finish() {
        // Detaches the presenter before the activity finishes, including after a successful
        // change.
        presenter.detach();
        super.finish();
    }

    @Override
    public String getOldPassword() {
        return uiiOld.getContent();
    }

    @Override
    public String getNewPassword() {
        return uiiNew.getContent();
    }

    @Override
    public String getCheckPassword() {
        return uiiCheck.getContent();
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK lets the caller tell a completed change from a back press, which leaves the
        // default cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        toolbar.showLoading(true);
    }

    @Override
    public void hideLoading() {
        toolbar.showLoading(false);
    }
}
