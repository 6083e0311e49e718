package com.velnerex.zesthome.uilibrary.dialog.date;

import android.content.DialogInterface;

/**
 * The date confirmed in a DatePickerDialog, as "yyyy-MM-dd".
 */
public interface OnDateSetListener {
    void onDateSet(String dateStr, DialogInterface dialog);
}
