/*
 * Callback base for ConfigDialog whose methods have empty bodies, so a subclass overrides only the
 * events it needs: content binding, left, OK and close clicks, and dismissal.
 */
package com.velnerex.zesthome.uilibrary.dialog;

import android.view.View;

import com.velnerex.zesthome.uilibrary.ViewHolder;

public abstract class DialogListener {
    /**
     * Called from ConfigDialog.dismiss() before the dialog closes.
     */
    public void onShow(ConfigDialog dialog){

    }
    public void onLeftClick(ConfigDialog dialog, View v){

    }
    public void onBind(ConfigDialog dialog, ViewHolder holder){

    }
    public void onOkClick(ConfigDialog dialog, View v){

    }

    public void onCloseClick(ConfigDialog dialog, View v){

    }
}
