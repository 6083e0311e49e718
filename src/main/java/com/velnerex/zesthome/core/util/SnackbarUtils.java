/*
 * Shows a top-down TSnackbar over an activity's root view, styled as success, error or warning.
 * The showSuccess and showError overloads take a text or a string resource and route into
 * showSnackbar, which builds the bar, sets text sizes, colors and theme background by type, adds a
 * cancel action and shows it.
 */
package com.velnerex.zesthome.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnerex.zesthome.core.R;
import com.velnerex.zesthome.core.util.snackbar.SnackbarType;
import com.velnerex.zesthome.core.util.snackbar.TSnackbar;

/**
 * TSnackbar 全局管理
 */

public class SnackbarUtils {
    /**
     * Type codes read by showSnackbar; any other value, such as 0, is styled as success.
     */
    public static int TYPE_SUCCESS = 1;
    public static int TYPE_ERROR = 2;
    public static int TYPE_WARNING = 3;


    public static TSnackbar currentSnackbar = null;

    // 信息
    public static void showSuccess(final Activity activity, String msg) {
        showSnackbar(activity, TYPE_SUCCESS, msg);
    }

    // 错误
    public static void showError(final Activity activity, String msg) {
        showSnackbar(activity, TYPE_ERROR, msg);
    }

    // 信息
    public static void showSuccess(final Activity activity, @StringRes int msgId) {
        showSnackbar(activity, TYPE_SUCCESS, ResourceUtils.getString(activity, msgId));
    }

    // 错误
    public static void showError(final Activity activity, @StringRes int msgId) {
        showSnackbar(activity, TYPE_ERROR, ResourceUtils.getString(activity, msgId));
    }


    public static void showSnackbar(final Activity activity, int showType, String msg) {

        // A null or finishing activity shows nothing.
        if (null == activity || activity.isFinishing()) return;

        // The bar's parent is the root view above the content frame, which must be a ViewGroup for
        // this cast.
        TSnackbar bar = TSnackbar.make((ViewGroup) activity.findViewById(android.R.id.content).getRootView(), msg,
                TSnackbar.LENGTH_LONG, TSnackbar.APPEAR_FROM_TOP_TO_DOWN);
        // The message and action TextViews are found by id in the bar's layout and set to sizes 15
        // and 14.
        View snackbarView = bar.getView();
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextSize(15);
        ((TextView) snackbarView.findViewById(R.id.snackbar_action)).setTextSize(14);

        // Error and warning differ here only in SnackbarType. Success is the only branch that also
        // sets the message color to white.
        if (showType == TYPE_ERROR) {
            bar.setPromptThemBackground(SnackbarType.ERROR);
            bar.setActionTextColor(Color.parseColor("#8a8a8a"));
        } else if (showType == TYPE_WARNING) {
            bar.setPromptThemBackground(SnackbarType.WARNING);
            bar.setActionTextColor(Color.parseColor("#8a8a8a"));
        } else {
            bar.setMessageTextColor(Color.WHITE);
            bar.setPromptThemBackground(SnackbarType.SUCCESS);
            bar.setActionTextColor(Color.parseColor("#8a8a8a"));
        }

        // 点击取消按钮
        bar.setAction("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        bar.show();
    }



}
