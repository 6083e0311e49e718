package com.velnerex.zesthome.core.image;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.a.a.e_2;

public final class ImageLoader {

    @NonNull
    public static e_2 withContext(@NonNull Context context) {
        return e_2.a(context);
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        // The cast throws ClassCastException if the result is not a GlideRequests; withContext
        // returns it without a cast.
        return (GlideRequests) e_2.a(activity);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        return (GlideRequests) e_2.a(view);
    }

    @NonNull
    public static GlideRequests withAppContext(@NonNull Context context) {
        return (GlideRequests) e_2.b(context);
    }

}
