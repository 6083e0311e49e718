/*
 * zoomIn works out the source's screen rect and thumbnail. show then builds a fresh full-screen
 * dialog holding a SmoothImageView, starts loading the callback's image into it with Glide and
 * posts the grow animation. A tap on the image runs the shrink animation, whose end closes that
 * dialog and calls onZoomOut. Only one dialog is held at a time, because show dismisses the
 * previous one first.
 */
package com.velnerex.zesthome.uilibrary.zoomview.zoomer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velnerex.zesthome.uilibrary.zoomview.preview.wight.SmoothImageView;

/**
 * Shows one item's image full screen, growing out of where it sat on screen; a tap shrinks it
 * back and closes.
 */
public class ImageZoomer<T> {

    private final Context context;
    private Dialog dialog;

    public ImageZoomer(Context context) {
        this.context = context;
    }

    /**
     * From a view: its place on screen, and its picture while the full image loads.
     */
    public void zoomIn(T data, View from, ZoomCallback<T> callback) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        from.getLocationOnScreen(location);
        // Screen coordinates, the same space SmoothImageView compares with its own
        // getLocationOnScreen. For example, a 200 x 200 view at (40, 500) gives (40, 500, 240,
        // 700).
        bounds.set(location[0], location[1], location[0] + from.getWidth(), location[1] + from.getHeight());
        Drawable thumb = from instanceof ImageView ? ((ImageView) from).getDrawable() : null;
        show(data, bounds, thumb, callback);
    }

    /**
     * From a place on screen.
     */
    public void zoomIn(T data, Rect bounds, ZoomCallback<T> callback) {
        show(data, bounds, null, callback);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void show(T data, Rect bounds, Drawable thumb, ZoomCallback<T> callback) {
        // Closes any dialog from an earlier call before the field is replaced.
        dismiss();
        final SmoothImageView view = new SmoothImageView(context);
        // A null rect becomes an empty one, which makes SmoothImageView skip both animations and
        // report completion at once.
        view.setThumbRect(bounds == null ? new Rect() : bounds);
        view.setBackgroundColor(Color.BLACK);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Captured so the tap closes this call's dialog even if a later call has replaced the
        // field.
        final Dialog shown = dialog;
        view.setOnFrontViewTapListener((v, x, y) -> {
            // Set on tap, then the exit animation runs; its completion closes this dialog and
            // hands the item back through onZoomOut.
            view.setOnTransformListener(mode -> {
                shown.dismiss();
                callback.onZoomOut(data);
            });
            view.transformOut();
        });
        RequestOptions options = new RequestOptions();
        // A fresh drawable from the thumbnail's constant state is Glide's placeholder, so the
        // thumbnail shows until the full image arrives. A drawable without a constant state gives
        // no placeholder.
        if (thumb != null && thumb.getConstantState() != null) {
            options = options.placeholder(thumb.getConstantState().newDrawable());
        }
        Glide.with(context).load(callback.getImage(data)).apply(options).into(view);
        dialog.show();
        // Posted rather than called, so it runs on a later pass of the main thread after
        // dialog.show(). Called while the view still measured 0, transform would skip the
        // animation.
        view.post(view::transformIn);
    }
}
