/*
 * Shows a ConfigDialog anchored to the bottom, built from dialog_select_login, and reports the
 * user's choice through LoginTypeListener. Tapping tv_normal reports true and tapping tv_fast
 * reports false, and either tap then dismisses the dialog. The close icon dismisses the dialog
 * without calling the listener.
 */
package com.velnerex.zesthome.view.login.index.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.uilibrary.ViewHolder;
import com.velnerex.zesthome.uilibrary.dialog.ConfigDialog;
import com.velnerex.zesthome.uilibrary.dialog.DialogListener;

/**
 * 选择登录方式的对话框
 */
public class LoginTypeDialog {
    private Context context; //上下文

    public LoginTypeDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds and shows a new dialog on every call. The listener must be non-null, since both
     * choice handlers call it without a check.
     */
    public void show(final LoginTypeListener listener) {
        new ConfigDialog.Builder(context)
                .setMessage(ResourceUtils.getString(context, R.string.login_more_type))
                .setShowClose(true)
                .setBoldTitle()
                .setCloseVisibility(View.VISIBLE)
                .setCloseIcon(R.mipmap.titile_close)
                .setBottomVisibility(View.GONE)
                .setWidthPercent(100)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setLayoutRes(R.layout.dialog_select_login)
                .setListener(new DialogListener() {
                    @Override
                    public void onBind(final ConfigDialog dialog, ViewHolder holder) {
                        holder.setChildClickListener(R.id.tv_normal, v -> {
                            // The listener runs before dismiss, so the caller updates its page
                            // while the dialog is still showing.
                            listener.onSelected(true);
                            dialog.dismiss();
                        });
                        holder.setChildClickListener(R.id.tv_fast, v -> {
                            listener.onSelected(false);
                            dialog.dismiss();
                        });
                    }

                    @Override
                    public void onCloseClick(ConfigDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    // 登录方式选择回调，true为密码登录，false为验证码登录
    public interface LoginTypeListener {
        void onSelected(boolean normal);
    }
}
