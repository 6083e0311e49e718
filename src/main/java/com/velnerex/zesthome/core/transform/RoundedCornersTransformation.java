/*
 * A Glide transformation that redraws a bitmap with rounded corners of a fixed radius onto a
 * bitmap taken from the pool. The area outside the curves is left out of the drawing. transform()
 * ignores the requested output size and keeps the source dimensions.
 */
package com.velnerex.zesthome.core.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角图片透明
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private float radius;

    public RoundedCornersTransformation(float cornersRadius) {
        this.radius = cornersRadius;
    }

    /**
     * Paints the source through a clamped BitmapShader onto a round rectangle the size of the
     * bitmap, so the image shows only inside the curved outline. Anti-aliasing smooths the edge,
     * and a null input gives null.
     */
    private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap toTransformBitmap) {
        Bitmap target = null;
        if (toTransformBitmap != null) {
            // ARGB_8888 provides the alpha channel that the corners outside the outline depend on.
            target = pool.get(toTransformBitmap.getWidth(), toTransformBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransformBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, toTransformBitmap.getWidth(), toTransformBitmap.getHeight()), radius, radius, paint);
        }
        return target;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toRoundedBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
