/*
 * Converts between dp, sp and pixels. Every dp helper ends up in dpToPx.
 */
package com.velnerex.zesthome.core.util;

import android.content.Context;
import android.view.View;

/**
 * 尺寸换算：dp、sp 与像素之间，结果四舍五入到整像素。
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToSp(Context context, float px) {
        // Divides by scaledDensity, which includes the user's font scale: 42 px at 3.0 gives 14
        // sp.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
