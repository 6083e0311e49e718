/*
 * Adds an entry and exit animation to PhotoView. A caller stores the thumbnail's screen rect with
 * setThumbRect; transformIn then grows the view from that rect to its full place, and transformOut
 * shrinks it back. Each reports its mode to the TransformListener when done. Taps go to the
 * FrontViewTapListener; ImageZoomer uses the tap to start transformOut and the transform callback
 * to close its dialog.
 */
package com.velnerex.zesthome.uilibrary.zoomview.preview.wight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.velnerex.zesthome.uilibrary.imageview.photoview.PhotoView;
import com.velnerex.zesthome.uilibrary.zoomview.listener.FrontViewTapListener;

/**
 * A zoomable image that can grow out of, and shrink back into, a thumbnail's place on screen
 * (the thumb rect, in screen coordinates). Any single tap goes to the FrontViewTapListener.
 */
public class SmoothImageView extends PhotoView {

    /**
     * Passed back through onTransformComplete, so one listener can tell an entry from an exit.
     */
    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;

    public interface TransformListener {
        void onTransformComplete(int mode);
    }

    /**
     * Filled by copying in setThumbRect, so later changes to the caller's Rect do not move the
     * animation target.
     */
    private final Rect thumbRect = new Rect();
    private FrontViewTapListener frontViewTapListener;
    private TransformListener transformListener;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFrontViewTapListener(FrontViewTapListener listener) {
        this.frontViewTapListener = listener;
    }

    public void setOnTransformListener(TransformListener listener) {
        this.transformListener = listener;
    }

    public void setThumbRect(Rect rect) {
        thumbRect.set(rect);
    }

    /**
     * Unzoomed and in its own place.
     */
    public void reset() {
        resetZoom();
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        setAlpha(1f);
    }

    public void transformIn() {
        transform(STATE_TRANSFORM_IN);
    }

    public void transformOut() {
        transform(STATE_TRANSFORM_OUT);
    }

    /**
     * Animates between the thumb rect and the view's own place; without a thumb rect or before
     * layout it just completes.
     */
    private void transform(int mode) {
        // Also catches calls before layout, when width or height is 0 and the scale factors below
        // would divide by zero. The listener is still called, so a waiting caller gets its
        // callback.
        if (thumbRect.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            reset();
            if (transformListener != null) {
                transformListener.onTransformComplete(mode);
            }
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: a 270 x 270 thumb at screen (100, 600) over a 1080 x 1920 view at (0, 0) gives
        // sx 0.25, sy about 0.14, tx 100 and ty 600. The x and y axes scale separately, so the
        // image is squeezed to the thumb's proportions.
        float sx = thumbRect.width() / (float) getWidth();
        float sy = thumbRect.height() / (float) getHeight();
        float tx = thumbRect.left - location[0];
        float ty = thumbRect.top - location[1];
        // With the pivot at the top-left corner, scaling keeps that corner fixed, so the
        // translation alone puts it on the thumb's top-left.
        setPivotX(0);
        setPivotY(0);
        boolean in = mode == STATE_TRANSFORM_IN;
        // An entry jumps to the thumb first and animates to scale 1 with no translation. An exit
        // animates from wherever the view is to the thumb.
        if (in) {
            setScaleX(sx);
            setScaleY(sy);
            setTranslationX(tx);
            setTranslationY(ty);
        }
        animate().scaleX(in ? 1f : sx).scaleY(in ? 1f : sy)
                .translationX(in ? 0 : tx).translationY(in ? 0 : ty)
                .setDuration(250)
                .withEndAction(() -> {
                    if (transformListener != null) {
                        transformListener.onTransformComplete(mode);
                    }
                })
                .start();
    }

    @Override
    protected void onTap(float x, float y) {
        // The listener gets the tap before PhotoView's own handling.
        if (frontViewTapListener != null) {
            frontViewTapListener.onViewTap(this, x, y);
        }
        super.onTap(x, y);
    }

    public View getView() {
        return this;
    }
}
