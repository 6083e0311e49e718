/*
 * Builds one Glide load into an ImageView and reports timing through callbacks. with creates an
 * instance tied to a context, setCache and setListener change its state, and load starts the
 * request. Nothing is reset after load, so a second load reuses the same settings. load records
 * the start time and adds a RequestListener for success and failure. It also adds a view target
 * that notices when the load is cleared. A one-element flag shared by both makes sure a
 * cancellation is reported at most once and never after a result.
 */
package com.velnerex.zesthome.core.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.velnerex.zesthome.core.image.listener.ImageLoadListener;
import com.velnerex.zesthome.core.image.listener.result.ImageLoadResult;

/**
 * 类说明：带回调的图片加载：with(context)，可选 setCache/setListener，最后 load(view, url)。
 */
public class ImageLoader2 {

    private final Context context;
    /**
     * True by default, which keeps Glide's memory cache and its automatic disk strategy.
     */
    private boolean cache = true;
    /**
     * Read when each callback fires, not when load starts, so calling setListener after load
     * changes who hears a load still in progress.
     */
    private ImageLoadListener listener;

    private ImageLoader2(Context context) {
        this.context = context;
    }

    public static ImageLoader2 with(@NonNull Context context) {
        return new ImageLoader2(context);
    }

    /**
     * false skips both the memory and the disk cache for this load.
     */
    public ImageLoader2 setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public ImageLoader2 setListener(@Nullable ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(@NonNull ImageView view, @Nullable final String url) {
        // elapsedRealtime only moves forward, so the measured time is not thrown off if the wall
        // clock changes during the load.
        final long start = SystemClock.elapsedRealtime();
        // A one-element array lets the anonymous listener and the target change the same flag,
        // since a captured local must be effectively final.
        final boolean[] finished = {false};
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(!cache)
                        .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        finished[0] = true;
                        long elapsed = SystemClock.elapsedRealtime() - start;
                        // When Glide gives no exception, one naming the url is created. The
                        // listener then always gets a non-null error, and
                        // ImageLoadResult.isSuccess reports false.
                        Exception error = e != null ? e : new Exception("load failed: " + url);
                        if (listener != null) {
                            listener.onLoadFailed(elapsed, error);
                            listener.onLoadResult(new ImageLoadResult(url, elapsed, error));
                        }
                        // Returning false lets Glide carry on as usual, so the target still gets
                        // its failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        finished[0] = true;
                        if (listener != null) {
                            listener.onLoadSuccess();
                            // Example: a load started at 10000 ms whose resource is ready at 10350
                            // ms reports 350. The time spent inside onLoadSuccess is counted too,
                            // because elapsed is read after it returns.
                            listener.onLoadResult(new ImageLoadResult(url, SystemClock.elapsedRealtime() - start, null));
                        }
                        // Returning false lets Glide put the drawable into the target as usual.
                        return false;
                    }
                })
                .into(new DrawableImageViewTarget(view) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        // Cleared before success or failure: the load was cancelled.
                        if (!finished[0] && listener != null) {
                            // Set so that a second clear does not report again.
                            finished[0] = true;
                            listener.onLoadCancelled();
                        }
                    }
                });
    }
}
