/*
 * Static entry points that return Glide's singleton or a request manager tied to an activity, view
 * or context, cast to the app's GlideRequests type.
 */
package com.velnerex.zesthome.core.image;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    @NonNull
    public static Glide withContext(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * The casts hold because GeneratedAppGlideModuleImpl makes Glide build every request manager
     * as a GlideRequests.
     */
    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Short alias of withView.
        return withView(view);
    }

    @NonNull
    public static GlideRequests withAppContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

}
