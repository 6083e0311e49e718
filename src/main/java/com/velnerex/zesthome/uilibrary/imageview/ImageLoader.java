package com.velnerex.zesthome.uilibrary.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The widget library's image loading, through Glide. Each load takes its context from its view.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Nothing to set up; kept for the app's start-up call.
     */
    public static void init(Context context) {
    }

    /**
     * model is anything Glide loads: a url or path String, File, Uri, resource id, Bitmap...
     */
    public static void display(ImageView view, Object model) {
        Glide.with(view).load(model).into(view);
    }
}
