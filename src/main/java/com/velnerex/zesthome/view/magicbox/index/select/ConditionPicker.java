/*
 * Shows a bottom-anchored dialog holding a wheel of string options and reports the chosen string
 * to the registered SelectCallback when OK is pressed. showRoomPicker and showStylePicker differ
 * only in the title they pass to showPicker. The current choice lives in the shared selected
 * field: onBind sets it from the requested item, and each settled wheel scroll overwrites it.
 * onOkClick invokes the callback stored by setListener, so that callback should be set before a
 * picker is shown.
 */
package com.velnerex.zesthome.view.magicbox.index.select;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.uilibrary.ViewHolder;
import com.velnerex.zesthome.uilibrary.dialog.ConfigDialog;
import com.velnerex.zesthome.uilibrary.dialog.DialogListener;
import com.velnerex.zesthome.uilibrary.dialog.date.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 条件选择器
 */

public class ConditionPicker {

    /**
     * Receives the final choice from onOkClick; each setListener call replaces the previous one.
     */
    private SelectCallback listener;
    private Context context;
    /**
     * Reset to the shown item when a picker is bound, then updated in onEndSelect.
     */
    private String selected = "";

    /**
     * Kept only to build dialogs in showPicker.
     */
    public ConditionPicker(Context context){
        this.context = context;
    }

    /**
     * The title is appended to the fixed prompt text, and current names the item the wheel should
     * start on.
     */
    private void showPicker(List<String> list, String current, String title){
        // Logs the options as JSON at error level, once per dialog shown.
        LogUtils.error("conditions->" + new Gson().toJson(list));
        new ConfigDialog.Builder(context)
                .setShowClose(true)
                .setMessage("请选择" + title)
                .setCloseVisibility(View.INVISIBLE)
                .setOkVisibility(View.VISIBLE)
                .setOkText("确定")
                .setOkBgRes(R.drawable.bg_green_6)
                .setOuterBgRes(R.color.white)
                .setListener(new DialogListener() {
                    @Override
                    public void onBind(ConfigDialog dialog, ViewHolder holder) {
                        // The wheel comes from the dialog_select_condition layout set on the
                        // builder below.
                        WheelView wheelView = holder.findView(R.id.wv_condition);
                        // The wheel gets its own copy, so it never shares the caller's list
                        // instance.
                        List<String> data = new ArrayList<>(list);
                        wheelView.setData(data);
                        // With options [A, B, C]: current B gives B; current D, empty or null
                        // gives A; an empty list gives an empty string.
                        selected = !ViewUtils.isEmptyOrNull(current) && data.contains(current)
                                ? current : (data.isEmpty() ? "" : data.get(0));
                        // When current is empty or null, the wheel keeps its default position.
                        if (!ViewUtils.isEmptyOrNull(current)){
                            wheelView.setSelect(current);
                        }
                        wheelView.setOnSelectListener(new WheelView.OnSelectListener() {
                            @Override
                            public void onEndSelect(int selectedIndex, String item) {
                                LogUtils.error("endSelect->" + item);
                                // Only a settled scroll changes the result, so OK reports the last
                                // item the wheel stopped on, while onSelecting only logs.
                                selected = item;
                            }

                            @Override
                            public void onSelecting(int selectedIndex, String item) {
                                LogUtils.error("selecting->" + item);
                            }
                        });
                    }

                    @Override
                    public void onOkClick(ConfigDialog dialog, View view) {
                        // The dialog closes before the callback runs.
                        dialog.dismiss();
                        listener.onSelected(selected);
                    }

                    @Override
                    public void onCloseClick(ConfigDialog dialog, View view) {
                        // Closing, like cancelling through setCancelable(true), dismisses without
                        // notifying the listener.
                        dialog.dismiss();
                    }
                })
                .setHeightHint(100)
                .setCancelable(true)
                .setLayoutRes(R.layout.dialog_select_condition)
                .setGravity(Gravity.BOTTOM)
                .build()
                .show();


    }

    public void setListener(SelectCallback callback) {
        listener = callback;
    }

    public void showRoomPicker(List<String> roomList, String current) {
        showPicker(roomList, current, "房间");
    }

    public void showStylePicker(List<String> styleList, String current) {
        showPicker(styleList, current, "风格");
    }
}
