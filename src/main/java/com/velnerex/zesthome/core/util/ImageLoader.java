package com.velnerex.zesthome.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.net.URL;
import java.security.MessageDigest;

public class ImageLoader {
    /**
     * Compared against scaleType in buildOptions; the default scaleType of 0 matches none of them,
     * so no scale option is applied.
     */
    public static int SCALE_CENTER_CROP = 1;
    public static int SCALE_FIT_CENTER = 2;
    public static int SCALE_CIRCLE_CROP = 3;
    public static int SCALE_CENTER_INSIDE = 4;

    private Context context;
    private Object source;

    private boolean skipMemoryCache = false;
    private boolean crossFade = false;
    private float thumbnailMultiplier = 0.3f;

    private int scaleType;
    private int placeholderResId = 0;
    private int errorResId = 0;
    private Drawable placeholderDrawable;

    /**
     * When true, remote URLs without an x-oss-process parameter are rewritten to ask for
     * compressed JPEG output.
     */
    private boolean enableCompression = true;
    private BitmapTransformation transformation;

    private String cookie;
    private int overrideWidth;
    private int overrideHeight;

    /**
     * Each call returns a new loader, so settings never carry over from one request to another.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    private ImageLoader(Context context) {
        this.context=context;
    }

    /**
     * Returns null when there is no source, when the context is a finishing Activity, or when
     * building the request throws; into() then does nothing.
     */
    private RequestBuilder<Drawable> buildRequest() {
        if (source == null) {
            return null;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }else
        {
            LogUtils.debug("");
        }

        RequestManager glideRequest = Glide.with(context);

        RequestBuilder<Drawable> requestBuilder;

        try {
            if (source instanceof String) {
                String url = (String) source;

                if (url.startsWith("file://")) {
                    requestBuilder = glideRequest.load(url);
                } else {
                    if (enableCompression && !url.contains("x-oss-process")) {
                        StringBuilder style = new StringBuilder("image").append("/format,jpg")
                                .append("/quality,q_50");

                        Uri uri = Uri.parse(url);
                        Uri.Builder builder = uri.buildUpon();
                        builder.appendQueryParameter("x-oss-process", style.toString());

                        url = builder.toString();
                    }

                    // A non-empty cookie is sent as a Cookie header through GlideUrl; otherwise
                    // the string is turned into a java.net.URL.
                    if (!TextUtils.isEmpty(cookie)) {
                        requestBuilder = glideRequest.load(
                                new GlideUrl(url, new LazyHeaders.Builder()
                                        .addHeader("Cookie", cookie)
                                        .build()
                                )
                        );
                    } else {
                        // A malformed URL throws here; the catch below turns that into a null
                        // request.
                        requestBuilder = glideRequest.load(new URL(url));
                    }

                    LogUtils.error("加载的->" + url);
                }
            } else {
                // Non-string sources are handed to Glide's generic load.
                requestBuilder = glideRequest.load(source);
            }

            return requestBuilder.apply(buildOptions());
        } catch (Exception ignored) {

        }

        return null;
    }

    private RequestOptions buildOptions() {
        RequestOptions options = new RequestOptions();
        // DATA keeps only the original fetched data in the disk cache.
        options.diskCacheStrategy(DiskCacheStrategy.DATA);
        options.priority(Priority.HIGH);
        options.skipMemoryCache(skipMemoryCache);

        if (scaleType == SCALE_CENTER_CROP) {
            options.centerCrop();
        } else if (scaleType == SCALE_FIT_CENTER) {
            options.fitCenter();
        } else if (scaleType==SCALE_CIRCLE_CROP){
            options.circleCrop();
        } else if (scaleType==SCALE_CENTER_INSIDE){
            options.centerInside();
        }

        if (errorResId != 0) {
            options.error(errorResId);
        }

        if (placeholderDrawable != null) {
            options.placeholder(placeholderDrawable);
        }

        // Applied after the drawable, so when both are set the resource id wins; it is also shown
        // when the source is null.
        if (placeholderResId != 0) {
            options.placeholder(placeholderResId);
            options.fallback(placeholderResId);
        }

        // Size override applies only when both dimensions are positive.
        if (overrideWidth > 0 && overrideHeight > 0) {
            options.override(overrideWidth, overrideHeight);
        }

        if (transformation != null) {
            options.transform(transformation);
        }
        return options;
    }

    public ImageLoader disableCompression() {
        enableCompression = false;
        return this;
    }

    public ImageLoader error(@DrawableRes int resId) {
        errorResId = resId;
        return this;
    }

    public ImageLoader load(Object object) {
        this.source = object;
        return this;
    }

    /**
     * If the request cannot be built, the view is left untouched.
     */
    public void into(@NonNull ImageView imageView) {
        RequestBuilder<Drawable> request = buildRequest();
        if (request != null) {
            request.into(imageView);
        }
    }
 
    public ImageLoader placeholder(@DrawableRes int resId) {
        placeholderResId = resId;
        return this;
    }

    public ImageLoader placeholderAndError(@DrawableRes int resId) {
        error(resId);
        placeholder(resId);
        return this;
    }

    /**
     * The radius is in bitmap pixels, for both corner axes.
     */
    public ImageLoader roundCorners(int px) {
        transformation = new RoundCornersTransform(px);
        return this;
    }

    private class RoundCornersTransform extends BitmapTransformation {
        private float radius = 0f;
        public RoundCornersTransform(float radius) {
            this.radius=radius;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) {
        }

        private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
            if(source==null)
                return null;
            // The output bitmap from the pool has the source's own dimensions, not the requested
            // outWidth/outHeight.
            Bitmap output = pool.get(source.getWidth(),source.getHeight(),Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            Canvas canvas = new Canvas(output);
            // The CLAMP shader paints the source pixels only inside the rounded rectangle, so the
            // corners outside it are not painted.
            BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return output;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundBitmap(pool,toTransform);
        }
    }
}
