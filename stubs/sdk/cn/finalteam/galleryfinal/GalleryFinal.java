package cn.finalteam.galleryfinal;

import android.graphics.BitmapFactory;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for GalleryFinal's entry point (cn.finalteam.galleryfinal; not served): a small working
 * replacement for opening the gallery. There is no gallery screen here; the photos "picked" are
 * the image files set with {@link #setPickablePhotos} (by a test, or whatever stands for the
 * user), handed back through the caller's callback as {@link PhotoInfo}s with their paths and
 * sizes. With none set, the callback gets onHanlderFailure. The callback runs at once, on the
 * calling thread. The misspelt names (Hanlder, Muti) are the real library's.
 */
public final class GalleryFinal {

    /**
     * The real library's result callback.
     */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static final String NO_PHOTOS = "没有可选择的图片";

    private static volatile List<String> pickablePaths = Collections.emptyList();

    private GalleryFinal() {
    }

    /**
     * Sets the image files the next picks hand back, in order; null or none clears them.
     */
    public static void setPickablePhotos(String... paths) {
        List<String> list = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (path != null) {
                    list.add(path);
                }
            }
        }
        pickablePaths = Collections.unmodifiableList(list);
    }

    /**
     * Picks one photo: the first pickable one.
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        pick(requestCode, 1, callback);
    }

    /**
     * Picks up to maxSize photos: the first ones of the pickable list. A maxSize below 1 picks
     * none and answers with onHanlderFailure.
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        pick(requestCode, maxSize, callback);
    }

    private static void pick(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> paths = pickablePaths;
        // The real library opens its own picker screen and answers after the user chooses. Here
        // the answer depends only on the paths set beforehand. For example, maxSize 3 with five
        // paths set returns the first three, with ids 1 to 3, and a negative maxSize clamps to 0
        // and fails.
        int count = Math.min(Math.max(maxSize, 0), paths.size());
        if (count == 0) {
            callback.onHanlderFailure(requestCode, NO_PHOTOS);
            return;
        }
        List<PhotoInfo> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            result.add(toPhotoInfo(i + 1, paths.get(i)));
        }
        callback.onHanlderSuccess(requestCode, result);
    }

    private static PhotoInfo toPhotoInfo(int id, String path) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoId(id);
        info.setPhotoPath(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.setWidth(Math.max(options.outWidth, 0));
        info.setHeight(Math.max(options.outHeight, 0));
        return info;
    }
}
