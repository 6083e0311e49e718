/*
 * Second page of the reset flow: holds the new-password and confirm fields and checks them when
 * the host activity asks.
 */
package com.velnerex.zesthome.view.login.findpwd.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseFragment;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.view.login.EditInput;

public class SetPwdFragment extends BaseFragment {
    @BindView(R.id.ei_pwd_new)
    EditInput eiPwdNew;
    @BindView(R.id.ei_pwd_check)
    EditInput eiPwdCheck;

    @Override
    protected Object getLayoutId() {
        return R.layout.fragment_set_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        eiPwdNew.setNotice(ResourceUtils.getString(context, R.string.pwd_notice));
        eiPwdNew.setTextListener(2);
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * 验证密码有效性
     * @return 是否可提交
     */
    public boolean isPwdValid() {
        // Checks stop at the first failure: the new field's own rules, then an empty confirm
        // field, then a mismatch. Only a full pass clears the confirm error. Example: "abc123"
        // against "abc124" passes the first two checks and fails at equals.
        if(eiPwdNew.checkInput()) {
            if(ViewUtils.isEmptyOrNull(eiPwdCheck.getText())) {
                eiPwdCheck.setErrorMsg(R.string.pwd_check_notice);
                return false;
            }
            if(!eiPwdNew.getText().equals(eiPwdCheck.getText())){
                eiPwdCheck.setErrorMsg(R.string.pwd_check_notice_error);
                return false;
            }else{
                eiPwdCheck.clearErrorMsg();
                return true;
            }
        }else{
            return false;
        }
    }

    public String getNewPwd() {
        return eiPwdNew.getText();
    }

    public String getPwdCheck() {
        return eiPwdCheck.getText();
    }
}
