/*
 * Shows a modal dialog that asks for a phone number, validates it as the user types and again on
 * confirm, and passes a valid number to the caller's PhoneInputCallback. showDialog builds a
 * ConfigDialog, and its listener wires the input field, the clear icon and the notice text in
 * onBind. The notice TextView is stored on this object so that setNotice can write to it from
 * outside. dismiss and setNotice do nothing until showDialog has run, because dialog and
 * noticeView start out null.
 */
package com.velnerex.zesthome.view.product.detail.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.KeyboardUtils;
import com.velnerex.zesthome.core.util.PhoneUtils;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.uilibrary.dialog.ConfigDialog;
import com.velnerex.zesthome.uilibrary.dialog.DialogListener;
import com.velnerex.zesthome.uilibrary.ViewHolder;

public class PhoneInputDialog {
    private Activity activity;
    /**
     * Replaced on every showDialog call, so dismiss reaches only the most recently built dialog.
     */
    private Dialog dialog;

    public PhoneInputDialog(Activity activity) {
        this.activity = activity;
    }

    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public interface PhoneInputCallback {
        void onPhoneConfirmed(String phone);
    }

    /**
     * Assigned in onBind, so it stays null until the dialog layout is bound; setNotice checks for
     * this.
     */
    private TextView noticeView;

    /**
     * The builder hides its own left and OK buttons, so the callback can fire only from the
     * layout's btn_ok handler set up in onBind.
     */
    public void showDialog(final PhoneInputCallback callback) {
        dialog = new ConfigDialog.Builder(activity)
                .setShowClose(true)
                .setMessage(ResourceUtils.getString(activity, R.string.product_discount_title))
                .setCloseVisibility(View.VISIBLE)
                .setCloseIcon(R.mipmap.titile_close)
                .setLeftVisibility(View.GONE)
                .setOkVisibility(View.GONE)
                .setLayoutRes(R.layout.dialog_dis_notice)
                .setWidthPercent(80)
                .setCornerRadius(ResourceUtils.getDimensionPixelSize(activity, R.dimen.dp_6))
                .setListener(new DialogListener() {
                    // Kept on the listener so that onShow, the confirm click and onCloseClick all
                    // hide the keyboard for the same field that onBind found.
                    private EditText phoneEdit;

                    @Override
                    public void onShow(ConfigDialog dialog) {
                        KeyboardUtils.hideKeyboard(phoneEdit);
                        super.onShow(dialog);
                    }

                    @Override
                    public void onBind(final ConfigDialog dialog, ViewHolder holder) {
                        phoneEdit = (EditText) holder.findView(R.id.et_phone);
                        final ImageView view = (ImageView) holder.findView(R.id.iv_delete);
                        noticeView = (TextView) holder.findView(R.id.tv_notice);

                        phoneEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String phoneNumber = s.toString();
                                // The format error appears only when exactly 11 characters are
                                // present, so a number still being typed gets no message. Any
                                // other length, or a valid 11-character number, resets the notice
                                // to a single space.
                                if (phoneNumber.length() == 11 && !PhoneUtils.isPhoneNumber(phoneNumber)) {
                                    noticeView.setText(ResourceUtils.getString(activity, R.string.phone_error_notice));
                                } else {
                                    noticeView.setText(" ");
                                }
                                // The clear icon is shown only while the field holds text; tapping
                                // it empties the field, which runs this watcher again and hides
                                // the icon.
                                if (!ViewUtils.isEmptyOrNull(phoneNumber)) {
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.GONE);
                                }

                            }
                        });
                        holder.setChildClickListener(R.id.iv_delete, v -> phoneEdit.setText(""));

                        // The watcher is added before this prefill, so setting the cached mobile
                        // number here immediately runs it and updates the clear icon and the
                        // notice.
                        if (ZestHomeApp.getInstance().getCacheStore().getUserInfo() != null) {
                            phoneEdit.setText(ZestHomeApp.getInstance().getCacheStore().getUserInfo().getMobile_show());
                        }
                        // Checks run in order, empty first and then format; only a number that
                        // passes both clears the notice and reaches the callback. The dialog stays
                        // open afterwards until the caller dismisses it.
                        holder.setChildClickListener(R.id.btn_ok, view1 -> {
                            KeyboardUtils.hideKeyboard(phoneEdit);
                            String phoneString = phoneEdit.getEditableText().toString();
                            if (ViewUtils.isEmptyOrNull(phoneString)) {
                                noticeView.setText(ResourceUtils.getString(activity, R.string.phone_empty_notice));
                            } else if (!PhoneUtils.isPhoneNumber(phoneString)) {
                                noticeView.setText(ResourceUtils.getString(activity, R.string.phone_error_notice));
                            } else {
                                noticeView.setText(" ");
                                callback.onPhoneConfirmed(phoneString);
                            }
                        });
                    }

                    @Override
                    public void onCloseClick(ConfigDialog dialog, View v) {
                        KeyboardUtils.hideKeyboard(phoneEdit);
                        dialog.dismiss();
                    }

                })
                .build();
        dialog.show();
    }

    /**
     * Lets the caller show a message in the open dialog, for example after onPhoneConfirmed has
     * handled the number.
     */
    public void setNotice(String notice) {
        if (noticeView != null)
            noticeView.setText(notice);
    }
}
