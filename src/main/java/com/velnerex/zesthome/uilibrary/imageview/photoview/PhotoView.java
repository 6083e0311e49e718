/*
 * Keeps two matrices: base fits the drawable centred into the padded area, and zoom holds the
 * user's scaling and panning in view coordinates. applyMatrix multiplies them, pushes the result
 * back inside the view and writes that correction into zoom too, so the next gesture starts from
 * where the image really is. A new drawable or a real size change rebuilds base and clears zoom.
 * Touches go to a scale detector and a gesture detector that both edit zoom; taps are mapped
 * through the current image rectangle.
 */
package com.velnerex.zesthome.uilibrary.imageview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that fits the view and zooms: pinch between 1x and 3x, double tap for 2x and back,
 * drag while zoomed. A single tap on the photo reports where (0..1 of its width and height), a
 * tap beside it is reported as outside.
 */
public class PhotoView extends ImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    public interface OnOutsidePhotoTapListener {
        void onOutsidePhotoTap(ImageView view);
    }

    private static final float MAX_SCALE = 3f;

    /**
     * Maps the drawable into the padded area; identity until a size and an image are both known.
     */
    private Matrix base;
    /**
     * Applied after base; its x scale is what getScale reports, so 1 means the fitted size.
     */
    private Matrix zoom;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsideTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        base = new Matrix();
        zoom = new Matrix();
        // MATRIX makes ImageView draw with the matrix passed to setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float scale = getScale();
                // Bounds the step so the total stays within 1..3. At scale 2.5 a gesture factor of
                // 1.5 becomes min(3 / 2.5, 1.5) = 1.2, which ends at 3.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, d.getScaleFactor()));
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At the fitted size, drags are ignored and the parent may take the gesture, for
                // example to swipe to the next page.
                if (getScale() > 1f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // dx and dy are the distance since the last event, taken as old minus new
                    // position, so they are negated to move the image with the finger.
                    zoom.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: any zoom goes back to the fit, and the fitted image
                // doubles around the tap point.
                if (getScale() > 1f) {
                    zoom.reset();
                } else {
                    zoom.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed only after the double-tap timeout, so the first tap of a double tap is
                // not reported.
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsideTapListener = listener;
    }

    /**
     * Back to the fitted, unzoomed image.
     */
    public void resetZoom() {
        // zoom is null if this is called while ImageView's constructor runs, before this class's
        // fields are set.
        if (zoom != null) {
            zoom.reset();
            applyMatrix();
        }
    }

    public float getScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        // Only the x scale is read; every scale applied to zoom is uniform, so it equals the y
        // scale.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the photo is drawn, in view coordinates; null without an image.
     */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || base == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    protected void onTap(float x, float y) {
        RectF rect = getDisplayRect();
        if (rect != null && rect.contains(x, y)) {
            if (photoTapListener != null) {
                // Given as fractions of the shown image. With an image drawn from 100 to 500, a
                // tap at x 200 gives (200 - 100) / 400 = 0.25.
                photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (outsideTapListener != null) {
            outsideTapListener.onOutsidePhotoTap(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        // Every event goes to both detectors, and returning true keeps the rest of the gesture
        // coming.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBase();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Sizes are compared across super.setFrame, so only a real size change refits; a layout
        // pass at the same size keeps the zoom.
        int oldWidth = getWidth();
        int oldHeight = getHeight();
        boolean changed = super.setFrame(l, t, r, b);
        if (getWidth() != oldWidth || getHeight() != oldHeight) {
            updateBase();
        }
        return changed;
    }

    private void updateBase() {
        Drawable d = getDrawable();
        // base is null when ImageView's constructor sets an image, for example from an src
        // attribute, before the fields here are assigned.
        if (base == null || d == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        base.reset();
        // If the view has no size yet, or the drawable has no intrinsic size such as a plain
        // colour, base stays identity.
        if (width > 0 && height > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        // A new image or a new size always starts unzoomed.
        zoom.reset();
        applyMatrix();
    }

    /**
     * Base fit then zoom, kept from drifting off so the image covers the view where it can.
     */
    private void applyMatrix() {
        // base is applied first and zoom second.
        Matrix matrix = new Matrix(base);
        matrix.postConcat(zoom);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            int width = getWidth();
            int height = getHeight();
            // A narrower image is centred, and a wider one is pulled so no gap shows at its edges.
            // In a 1000px view, an 800px image with left at 50 moves by (1000 - 800) / 2 - 50 =
            // 50. A 1500px image with left at 100 moves by -100.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The correction also goes into zoom; without it, the next gesture would start from
            // the uncorrected position and the image would jump.
            zoom.postTranslate(dx, dy);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }
}
