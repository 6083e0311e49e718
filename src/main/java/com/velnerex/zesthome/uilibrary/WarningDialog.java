/*
 * Shows one modal warning dialog at a time through a shared instance. Each show call first closes
 * any dialog still held, inflates the warning layout, fills in the title, message and confirm
 * label (using defaults where they are empty), wires both buttons and shows the dialog. The single
 * dialog field is the only state, so a later show from any caller replaces an earlier one. Button
 * clicks reach the caller through an optional ClickListener.
 */
package com.velnerex.zesthome.uilibrary;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.DeviceInfo;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.ViewUtils;

public class WarningDialog {
    private static class Holder {
        /**
         * Created once, when getInstance first loads Holder during class initialization.
         */
        private static final WarningDialog INSTANCE = new WarningDialog();
    }

    public static WarningDialog getInstance() {
        return Holder.INSTANCE;
    }

    private Dialog dialog;

    public void show(Context activity, String title, String message, final ClickListener listener) {
        // Uses a fixed confirm label and makes the dialog cancelable.
        show(activity, title, message, "确定", true, listener);
    }

    public void show(final Context activity, String title, String message, String okName, boolean cancelable, final ClickListener listener) {
        // Closing the previous dialog first keeps the field pointing at the only visible one.
        if (isShowing()) {
            dismiss();
        }
        try {
            View dialog_warning_layout = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_warning_dlg, null);
            TextView warning_text = (TextView)dialog_warning_layout.findViewById(R.id.warning_text);
            TextView warning_title = (TextView)dialog_warning_layout.findViewById(R.id.warning_title);

            // 如果未填，则更改预设
            warning_text.setText(TextUtils.isEmpty(message) ? activity.getResources().getString(R.string.confirmable) : message);
            warning_title.setText(TextUtils.isEmpty(title) ? "提示" : title);

            TextView cancel_btn = (TextView)dialog_warning_layout.findViewById(R.id.dialog_recept_cancel);
            // Dismisses before calling back, so a callback that shows a new warning through this
            // instance is not closed by this click.
            cancel_btn.setOnClickListener((v) -> {
                dismiss();
                if (null != listener) {
                    listener.onCancel(v);
                }
            });
            TextView done_btn = (TextView)dialog_warning_layout.findViewById(R.id.dialog_recept_finish);
            // With a null or empty okName the layout's own button label stays.
            if (!ViewUtils.isEmptyOrNull(okName)) {
                done_btn.setText(okName);
            }

            done_btn.setOnClickListener( (v) -> {
                dismiss();
                if (null != listener) {
                    listener.onConfirm(v);
                }
            } );

            dialog = new Dialog(activity, R.style.loading_dialog_style);
            dialog.setCancelable(cancelable);

            // Width comes from the screen width through MathUtil.calcWidth, while the height fills
            // the parent.
            int layoutWidth = (int) MathUtil.calcWidth(new DeviceInfo(activity).getScreenWidth() * 85, 100.0, 0);


            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(layoutWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            dialog.setContentView(dialog_warning_layout, lp);
            dialog.show();
        } catch (Exception e) {
        }
    }

    public void dismiss() {
        if (isShowing()) {
            // Only a showing dialog is cancelled and cleared; a hidden one stays in the field.
            dialog.cancel();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return null != dialog ? dialog.isShowing() : false;
    }

    /**
     * Empty default methods let callers override only the click they care about.
     */
    public static class ClickListener {
        public void onConfirm(View v) {

        }
        
        public void onCancel(View v) {
            
        }
    }
}
