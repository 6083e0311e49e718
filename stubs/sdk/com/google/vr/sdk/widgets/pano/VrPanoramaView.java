package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Google VR SDK's panorama widget (com.google.vr.sdk.widgets.pano; the VR SDK is
 * not served), under the minified member names the app calls. There is no VR renderer or head
 * tracking here: the given image is shown flat, scaled to fill the view. For a stereo
 * over-under image ({@link Options#a} == {@link Options#TYPE_STEREO_OVER_UNDER}) the top half
 * (the left eye) is shown.
 * <ul>
 * <li>{@link #a(byte[], Options)}: load an encoded image (the SDK's loadImageFromByteArray);</li>
 * <li>{@link #a()}, {@link #b()}: pause and resume rendering (no renderer runs here);</li>
 * <li>{@link #c()}: shut down, dropping the image.</li>
 * </ul>
 */
public class VrPanoramaView extends FrameLayout {

    private final ImageView imageView;

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the encoded image (PNG, JPEG, ...). An image that cannot be decoded leaves the view
     * empty; null options mean a mono image.
     */
    public void a(byte[] image, Options options) {
        // The image is decoded here on the calling thread, and a failed decode only leaves the
        // view blank. The VR SDK instead loads in the background and reports success or failure to
        // its event listener.
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap != null && options != null && options.a == Options.TYPE_STEREO_OVER_UNDER
                && bitmap.getHeight() >= 2) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
        }
        imageView.setImageBitmap(bitmap);
    }

    /** Pauses rendering: a still image has nothing to pause. */
    public void a() {
    }

    /** Resumes rendering: a still image has nothing to resume. */
    public void b() {
    }

    /** Shuts the view down and drops the image. */
    public void c() {
        imageView.setImageDrawable(null);
    }

    /**
     * The SDK's info button is never shown here, whatever is passed.
     */
    public void setInfoButtonEnabled(boolean enabled) {
    }

    /**
     * How the image is laid out: field {@code a} is the SDK's inputType.
     */
    public static class Options {

        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int a = TYPE_MONO;
    }
}
