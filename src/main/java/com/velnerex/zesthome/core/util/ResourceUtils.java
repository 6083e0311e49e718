package com.velnerex.zesthome.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

/**
 * Static wrappers that resolve resources against the given context, so that context's
 * configuration applies.
 */
public class ResourceUtils {

    /**
     * 获取 String
     * @param context Context
     * @param resId Resource ID
     * @return String
     */
    public static String getString(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int resId) {
        // The dimension is converted to whole pixels. A nonzero size never rounds to 0.
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * 获取 color
     * @param context Context
     * @param resId Resource ID
     * @return @ColorInt
     */
    @ColorInt
    public static int getColor(Context context, @ColorRes int resId) {
        // ContextCompat covers API levels below 23, where Resources.getColor takes no theme.
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 获取 Drawable
     * @param context Context
     * @param resId Resource ID
     * @return Drawable
     */
    public static  Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * 获取 Bitmap
     * @param context Context
     * @param resId Resource ID
     */
    public static Bitmap getBitmap(Context context, @DrawableRes int resId) {
        // decodeResource returns null when the resource is not a decodable bitmap, for example a
        // vector drawable.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
