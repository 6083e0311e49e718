package com.velnerex.zesthome.uilibrary.imageview;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * Picks photos from the gallery; the listener gets their PhotoInfo (path, size) or the reason
 * nothing was picked.
 */
public final class PhotoPicker {

    public static final int REQUEST_SINGLE = 1001;
    public static final int REQUEST_MULTI = 1002;

    public interface PhotoPickListener extends GalleryFinal.OnHanlderResultCallback {
    }

    private PhotoPicker() {
    }

    public static void pickPhoto(PhotoPickListener listener) {
        GalleryFinal.openGallerySingle(REQUEST_SINGLE, listener);
    }

    /**
     * At most maxCount photos.
     */
    public static void pickPhotos(int maxCount, PhotoPickListener listener) {
        GalleryFinal.openGalleryMuti(REQUEST_MULTI, maxCount, listener);
    }
}
