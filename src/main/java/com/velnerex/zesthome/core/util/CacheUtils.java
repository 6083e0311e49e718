/*
 * Measures and clears the app's cache directories: the internal one always, and the external one
 * only while external storage is mounted. Sizes are summed recursively over files, and
 * formatFileSize turns a byte count into text in 1024-based steps.
 */
package com.velnerex.zesthome.core.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/** 缓存管理类 **/
public class CacheUtils {
    public static long getTotalCacheSize(Context context){
        long cacheSize = getFileSize(context.getCacheDir());
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    //获取文件大小
    public static long getFileSize(File file){
        long size = 0;
        try{
            // listFiles gives null for a non-directory or a failed listing; iterating it throws,
            // the exception is caught and printed, and the size summed so far (0 here) is
            // returned.
            File [] fileList = file.listFiles();
            for(int i=0;i<fileList.length;i++){
                if(fileList[i].isDirectory()){
                    // Directories add only the sizes of their contents; files add their length.
                    size = size + getFileSize(fileList[i]);
                }else{
                    size = size + fileList[i].length();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return size;
    }

    //创建目录
    public static File  createDirectory(String path){
        File file = new File(path);
        if(!file.exists()){
            // The result of mkdirs is not checked; the File is returned either way.
            file.mkdirs();
        }
        return file;
    }

    //转换文件大小
    public static String formatFileSize(long fileSize){
        String fileSizeString = "";
        if (fileSize==0) {
            fileSizeString = "0B";
        }else{
            // "#.00" always gives two decimals: 512 becomes "512.00B", 1536 becomes 1536/1024 =
            // "1.50K", and 1048576 becomes "1.00M".
            DecimalFormat df = new DecimalFormat("#.00");
            if (fileSize < 1024) {
                fileSizeString = df.format((double) fileSize) + "B";
            } else if (fileSize < 1048576) {
                fileSizeString = df.format((double) fileSize / 1024) + "K";
            } else if (fileSize < 1073741824) {
                fileSizeString = df.format((double) fileSize / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) fileSize / 1073741824) + "G";
            }
        }
        return fileSizeString;
    }

    //清除所有缓存
    public static void clearCache(Context context){
        // The cache directories themselves are removed as well, not just their contents.
        deleteDirectory(context.getCacheDir());
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            deleteDirectory(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDirectory(File dir)
    {
        // Depth first: the first child that fails to delete stops the walk and returns false,
        // leaving the remaining entries in place.
        if(dir != null && dir.isDirectory()){
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean ret = deleteDirectory(new File(dir, children[i]));
                if (!ret)
                    return false;
            }
        }
        // By this point a directory should be empty; a plain file is deleted directly.
        return dir.delete();
    }
}
