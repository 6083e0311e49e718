/*
 * Shows a full-width ConfigDialog anchored to the bottom of the screen that offers two gender
 * options, and reports the chosen one through OnSelectListener. The header is shown with a title
 * but an invisible close icon, and the OK button is hidden, so selection happens only inside the
 * inflated content layout.
 */
package com.velnerex.zesthome.uilibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.velnerex.zesthome.uilibrary.ResourceIds.ColorIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.DrawableIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.LayoutIds;
import com.velnerex.zesthome.uilibrary.ResourceIds.ViewIds;
import com.velnerex.zesthome.uilibrary.ViewHolder;

public class GenderDialog {
    private Context context;
    /**
     * Called without a null check when an option is tapped, so setListener must be called before
     * the user can choose.
     */
    private OnSelectListener listener;
    public GenderDialog(Context context){
        this.context = context;
    }

    public interface OnSelectListener{
        void onSelected(Dialog dialog,String sex);
    }
    /**
     * Each call builds and shows a new dialog instance; nothing is kept between calls.
     */
    public void showDialog(){
        new ConfigDialog.Builder(context)
                .setShowClose(true)
                .setMessage("请选择性别")
                .setCloseVisibility(View.INVISIBLE)
                .setOkVisibility(View.GONE)
                .setOkText("确定")
                .setOkBgRes(DrawableIds.ic_launcher)
                .setOuterBgRes(ColorIds.white)
                .setListener(new DialogListener() {
                    @Override
                    public void onBind(ConfigDialog dialog, ViewHolder holder) {
                        // Tapping an option does not dismiss the dialog; the OnSelectListener
                        // receives the dialog and decides whether to close it.
                        holder.setChildClickListener(ViewIds.tv_man, v1 -> {
                            listener.onSelected(dialog,"男");

                        })
                                .setChildClickListener(ViewIds.tv_woman, v1 -> {
                                    listener.onSelected(dialog,"女");
                                });
                    }
                    // Selection is made through the gender options, not the OK button
                    @Override
                    public void onOkClick(ConfigDialog dialog, View v) {
                    }
                    @Override
                    public void onCloseClick(ConfigDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setWidthPercent(100)
                .setCancelable(true)
                .setLayoutRes(LayoutIds.dialog_select_sex)
                .setGravity(Gravity.BOTTOM)
                .build().show();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
