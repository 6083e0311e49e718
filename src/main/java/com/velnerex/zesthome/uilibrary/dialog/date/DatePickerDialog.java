/*
 * Builds its whole view tree in code each time show runs: a white vertical layout with a button
 * bar above a DatePicker, set as the content of a plain Dialog pinned to the bottom of the screen.
 * The picker and dialog live in fields that show replaces on every call. The 确定 handler and
 * getDateString read the picker that the most recent show built. The listener field is read only
 * when 确定 is tapped, so it can be set before or after show.
 */
package com.velnerex.zesthome.uilibrary.dialog.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerex.zesthome.uilibrary.refresh.util.DensityUtil;

import java.util.Date;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels between two dates, and 取消 / 确定 buttons.
 * 确定 hands the chosen date as "yyyy-MM-dd" and the dialog to the listener, which dismisses it.
 */
public class DatePickerDialog {

    /**
     * Used to create every view and the Dialog, so it must be a context that can show a dialog.
     */
    private final Context context;
    private OnDateSetListener listener;
    private Dialog dialog;
    /**
     * Replaced on each show; getDateString reads its year, month and day.
     */
    private DatePicker picker;

    public DatePickerDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so it can be chained before show.
     */
    public DatePickerDialog setListener(OnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Opens on maxDate; both are epoch milliseconds.
     */
    public void show(long minDate, long maxDate) {
        // A new picker and a new dialog are built on every call; nothing from an earlier show is
        // reused.
        picker = new DatePicker(context);
        picker.setListener((year, month, day) -> {
        });
        picker.setMinDate(minDate);
        picker.setMaxDate(maxDate);
        picker.setDate(new Date(maxDate));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", 0xFF999999);
        TextView ok = button("确定", 0xFF58D994);
        View space = new View(context);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all spare width, pushing 取消 to the left edge and
        // 确定 to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Android requires this before setContentView; once content is added, requesting a window
        // feature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        // When a listener is set, dismissing becomes its job, because this handler then does not
        // close the dialog itself.
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDateSet(getDateString(), dialog);
            } else {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // Gravity is set before show so the window opens at the bottom edge.
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        // The window is fetched again after show and stretched to full screen width, so the sheet
        // spans the bottom edge.
        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public String getDateString() {
        // Zero-padded to four digits for the year and two for month and day, so a month of 3
        // prints as 03. Locale.US keeps ASCII digits whatever the device locale is. The values are
        // printed exactly as the picker returns them.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    }

    /**
     * A plain TextView used as a flat text button, with 15dp of padding on every side to enlarge
     * the tap area and text at 16sp.
     */
    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        int pad = DensityUtil.dp2px(15);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        return view;
    }
}
