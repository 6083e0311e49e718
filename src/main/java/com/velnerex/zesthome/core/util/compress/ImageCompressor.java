/*
 * Compresses an image file into a scaled JPEG copy in the app's files or cache folder, either at
 * once with compress or on subscription with compressAsync. Both go through BitmapUtils.saveBitmap
 * with a 768 by 1024 limit, JPEG format and quality 90.
 */
package com.velnerex.zesthome.core.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velnerex.zesthome.core.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 图片压缩工具
 */
public class ImageCompressor {
    private Context context;
    private float maxWidth = 768.0f; //最大宽度
    private float maxHeight = 1024.0f; //最大高度
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 90;
    private String cachePath;

    /**
     * Made by the first getInstance call; later calls return it and ignore their context argument.
     */
    private static ImageCompressor instance;

    private ImageCompressor(Context context) {
        this.context = context;
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // cache dir is used then.
        File file = context.getExternalFilesDir("image");
        if (file == null) file = context.getCacheDir();
        cachePath = file.getAbsolutePath();
    }

    public static ImageCompressor getInstance(Context context) {
        if (instance == null)
            instance = new ImageCompressor(context);
        return instance;
    }

    /**
     * The output takes the source's base name plus "jpeg", e.g. photo.png gives
     * <cachePath>/photo.jpeg.
     */
    public File compress(File file) {
        // saveBitmap catches its own errors and returns null when decoding or compressing fails.
        return BitmapUtils.saveBitmap(context, Uri.fromFile(file), maxWidth, maxHeight, compressFormat, quality, cachePath);
    }

    public Observable<File> compressAsync(final File file) {
        return Observable.defer(new Callable<ObservableSource<File>>() {
            @Override
            public ObservableSource<File> call() throws Exception {
                return compressFile();
            }

            public ObservableSource<File> compressFile() throws Exception {
                ObservableSource<File> result = null;
                try {
                    // Observable.just rejects null, so a failed compress throws here and reaches
                    // subscribers as onError with 压缩失败.
                    result = Observable.just(compress(file));
                } catch (Exception e) {
                    LogUtils.error(e.getMessage());
                    throw new Exception("压缩失败");
                }
                return result;
            }
        });
    }

}
