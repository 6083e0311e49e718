package com.velnerex.zesthome.core.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes an image scaled to fit a target box, applies EXIF rotation and writes the result to a
 * cache directory.
 */
class BitmapUtils {


    /**
     * 计算图片缩放倍数
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: a 3000x4000 (w x h) image against 768x1024 gives both ratios round(3.906) = 4,
        // so inSampleSize is 4.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee a final image with both dimensions larger than or equal
            // to the requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into memory. So we should be more
        // aggressive with sample down the image (=larger inSampleSize).
        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Caps decoded pixels at twice the request. For the example, 12,000,000 / 16 = 750,000 is
        // under 1,572,864, so 4 stays. BitmapFactory rounds non-power-of-two values down, so 3
        // decodes like 2.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * 返回压缩的图片
     * @param reqWidth 期望图片的宽
     * @param reqHeight 期望图片的高
     */
    static Bitmap decodeSampledBitmap(Context context, Uri uri, float reqWidth, float reqHeight) throws Exception {
        Bitmap result;

        String filePath = FileUtils.getRealPath(context, uri);

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds, only outWidth and outHeight are filled, and no pixels are
        // allocated.
        result = BitmapFactory.decodeFile(filePath, options);

        int scaleReqHeight = options.outHeight;
        int scaleReqWidth = options.outWidth;

        //判断宽还是长 图片偏的更厉害 然后衡量开始压缩
        float currentRatio = ((float) scaleReqWidth / scaleReqHeight);
        float reqRatio = reqWidth / reqHeight;

        if (scaleReqHeight > reqHeight || scaleReqWidth > reqWidth) {
            if (currentRatio < reqRatio) {
                //图片更显得高
                scaleReqWidth = (int) (scaleReqWidth * (reqHeight / scaleReqHeight));
                scaleReqHeight = (int) reqHeight;
            } else if (currentRatio > reqRatio) {
                //显得图变得宽
                scaleReqHeight = (int) (reqWidth / scaleReqWidth * scaleReqHeight);
                scaleReqWidth = (int) reqWidth;
            } else {
                scaleReqHeight = (int) reqHeight;
                scaleReqWidth = (int) reqWidth;
            }
        }

        // Calculate inSampleSize and decode bitmap
        options.inSampleSize = calculateInSampleSize(options, scaleReqWidth, scaleReqHeight);

        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 16 KB scratch buffer reused by the decoder.
        options.inTempStorage = new byte[16 * 1024];
        try {
            result = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap tempResult = null;

        try {
            tempResult = Bitmap.createBitmap(scaleReqWidth, scaleReqHeight, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            throw new Exception("图片获取失败");
        }

        // After a real decode, outWidth and outHeight hold the sampled size. For example,
        // 2000x4000 sampled by 4 gives 500x1000, so both ratios are 512/500 = 1.024.
        float ratioX = scaleReqWidth / (float) (options.outWidth);
        float ratioY = scaleReqHeight / (float) options.outHeight;
        float middleX = scaleReqWidth / 2.0f;
        float middleY = scaleReqHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the target centre while the bitmap is drawn centred on the same point
        // makes it exactly fill the target.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(tempResult);
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG gives bilinear filtering when the bitmap is scaled.
        canvas.drawBitmap(result, middleX - result.getWidth() / 2, middleY - result.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix rotateMatrix = new Matrix();
            // EXIF orientations 6, 3 and 8 are rotations of 90, 180 and 270 degrees. Other values,
            // mirrored ones included, leave the image unrotated.
            if (rotation == 6) {
                rotateMatrix.postRotate(90);
            } else if (rotation == 3) {
                rotateMatrix.postRotate(180);
            } else if (rotation == 8) {
                rotateMatrix.postRotate(270);
            }
            // A 90 or 270 degree rotation swaps width and height, so a 768x1024 fit can be saved
            // as 1024x768.
            tempResult = Bitmap.createBitmap(tempResult, 0, 0, tempResult.getWidth(), tempResult.getHeight(), rotateMatrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * 图片获exif 设置正确方向 然后保存
     * Bitmap decodeSampledBitmap(uri, reqWidth, reqHeight)
     * @param context 上下文
     * @param uri 图片URI
     * @param reqWidth 期望图片的宽
     * @param reqHeight 期望图片的高
     * @param compressFormat 正确格式
     * @param quality 压缩质量(1-100)数值越小越模糊
     * @param cachePath  文件缓存目录
     */
    static File saveBitmap(Context context, Uri uri, float reqWidth, float reqHeight, Bitmap.CompressFormat compressFormat, int quality, String cachePath) {
        FileOutputStream outputStream = null;
        // The extension comes from the format name, e.g. JPEG gives "jpeg".
        String filePath = buildFilePath(context, cachePath, uri, compressFormat.name().toLowerCase());
        try {
            // The stream is opened before decoding, so a decode failure still leaves a file at
            // filePath; that file is removed and null is returned.
            outputStream = new FileOutputStream(filePath);
            Bitmap bitmap = decodeSampledBitmap(context, uri, reqWidth, reqHeight);
            if (!bitmap.compress(compressFormat, quality, outputStream)) {
                throw new IOException("图片压缩失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(filePath).delete();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return new File(filePath);
    }

    /**
     * 构建文件路径
     * @param path  文件路径
     * @param extension 文件后缀名称
     * @return 最终文件路径
     */
    private static String buildFilePath(Context context, String path, Uri uri, String extension) {
        File destFile = new File(path);
        if (!destFile.exists()) 
            destFile.mkdirs();
        String[] fileNames = FileUtils.splitFileName(FileUtils.getFileName(context, uri));
        // Keeps the source's base name with the new extension, e.g. photo.png becomes photo.jpeg.
        // A source with the same base name overwrites an earlier output.
        return destFile.getAbsolutePath() + File.separator + fileNames[0] + "." + extension;
    }
}
