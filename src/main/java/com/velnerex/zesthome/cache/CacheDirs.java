/*
 * Resolves subfolders of the app's external cache directory, building each path from the external
 * cache's absolute path and creating it through CacheUtils.
 */
package com.velnerex.zesthome.cache;

import android.content.Context;

import com.velnerex.zesthome.core.util.CacheUtils;

import java.io.File;

public class CacheDirs {

    public static class Paths {
        public static File getExternalCache(Context context) {
            return context.getExternalCacheDir();
        }

        /**
         * 获取response缓存目录
         */
        public static File getResponseDir(Context context) {
            // Appends a fixed subfolder name; the directory returned is whatever
            // CacheUtils.createDirectory yields for that path.
            return CacheUtils.createDirectory(getExternalCache(context).getAbsolutePath() + "/response");
        }

        public static File getRecodeDir(Context context) {
            return CacheUtils.createDirectory(getExternalCache(context).getAbsolutePath() + "/recode");
        }
    }
}
