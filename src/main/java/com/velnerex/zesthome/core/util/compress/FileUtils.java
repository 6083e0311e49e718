/*
 * Finds a display file name and a file-system path for a Uri, and splits names into base and
 * extension, for the image compression code in this package.
 */
package com.velnerex.zesthome.core.util.compress;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

class FileUtils {

    /**
     * 获取文件名
     */
    static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content URIs are queried for DISPLAY_NAME; other schemes and failed queries fall
        // through to the path below.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        if (result == null) {
            // Takes the last path segment, e.g. /sdcard/a/photo.jpg gives photo.jpg.
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1)
                result = result.substring(cut + 1);
        }
        return result;
    }

    static String[] splitFileName(String fileName) {
        String[] result = new String[2];
        String name = fileName;
        String extension = "";
        // Splits at the last dot and keeps the dot in the extension: "photo.v2.jpg" gives
        // "photo.v2" and ".jpg"; "notes" gives "notes" and "".
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }
        result[0] = name;
        result[1] = extension;
        return result;
    }


    /**
     * 获取真实路径
     */
    static String getRealPath(Context context, Uri uri) {
        String filePath;
        // Without a cursor, a row or the DATA column, the URI path is used as the file path.
        // Otherwise the DATA column holds the file-system path.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            // For a file URI, such as one from Uri.fromFile, the URI path is the file path itself.
            filePath = uri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx != -1) {
                    filePath = cursor.getString(idx);
                } else {
                    filePath = uri.getPath();
                }
            } finally {
                // Closing in finally releases the cursor even when getString throws.
                cursor.close();
            }
        }
        return filePath;
    }
}
