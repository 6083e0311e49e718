package com.velnerex.zesthome.uilibrary.imageview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The widget library's image loading, through Glide. init keeps the application context for
 * loads that have no view of their own.
 */
public final class ImageLoader {

    private static Context appContext;

    private ImageLoader() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * model is anything Glide loads: a url or path String, File, Uri, resource id, Bitmap...
     */
    public static void display(ImageView view, Object model) {
        Glide.with(view).load(model).into(view);
    }

    public static void display(ImageView view, Object model, @DrawableRes int placeholder) {
        Glide.with(view).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
