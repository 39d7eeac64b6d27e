/*
 * Scales and caches images for upload, and builds the intents that pick or capture them.
 * zoomImgDown first reads only an image's size. It then either downsamples the image and writes a
 * JPEG cache, or copies a small image unchanged. zoomImage writes a 240/180 thumbnail through
 * saveBitmapToFile, or copies the image when its longest side is under 180. takeBigPicture points
 * the camera at a timestamped file under the UploadImage folder. retrievePath later picks the
 * image path from a gallery result or from the capture intent's output address.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cytavo.official.log.CrashHandler;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具类
 *
 */
public class ImageUtils {

    /**
     * @Title: zoomImgDown
     * @param imgPath
     * @param cacheImgPath
     * @return: Bitmap
     */
    public static Bitmap zoomImgDown(String imgPath, String cacheImgPath, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so large
        // images cost nothing to measure.
        opt.inJustDecodeBounds = true;
        try {
            // A decode failure is only logged; the method carries on with whatever dimensions the
            // options hold.
            NBSBitmapFactoryInstrumentation.decodeFile(imgPath, opt);
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
        int targetW = opt.outWidth;
        int targeH = opt.outHeight;
        Bitmap bmp = null;
        // Downsampling happens only when the longer side is at least as large as both limits;
        // otherwise the small-image branch runs.
        if (Math.max(targetW, targeH) >= maxWidth
                && Math.max(targetW, targeH) >= maxHeight) {
            int scaleFactor;// 压缩比例
            if (targetW > targeH) {
                // The longer side is divided by the larger limit, using integer division. For
                // example, 4000x3000 with limits 800x600 gives 4000/800 = 5. The decoder treats
                // sample sizes as powers of two and rounds down, so 5 acts as 4.
                scaleFactor = maxWidth > maxHeight ? (targetW / maxWidth)
                        : (targetW / maxHeight);
            } else {
                scaleFactor = maxHeight > maxWidth ? (targeH / maxHeight)
                        : (targeH / maxWidth);
            }
            // Keeps the sample size at least 1, the value that means no downsampling.
            if (scaleFactor <= 0) {
                scaleFactor = 1;
            }
            opt.inSampleSize = scaleFactor;
            opt.inJustDecodeBounds = false;
            bmp = NBSBitmapFactoryInstrumentation.decodeFile(imgPath, opt);
            // The cache file is written as JPEG at the caller's quality. If writing fails, the
            // method returns null even though the bitmap decoded.
            if (cacheImgPath != null) {
                try {
                    File file = new File(cacheImgPath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream out = new FileOutputStream(cacheImgPath);
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    } finally {
                        out.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CrashHandler.saveCrashLog(ex);
                    bmp = null;
                }
            }
        } else {// 小图直接复制
            // The copy is skipped when the cache path is the source itself. The image is then
            // decoded at full size.
            if (cacheImgPath != null && !cacheImgPath.equals(imgPath)) {
                AssetUtil.copyFile(imgPath, cacheImgPath);
            }
            bmp = NBSBitmapFactoryInstrumentation.decodeFile(imgPath);
        }
        return bmp;
    }

    /**
     * @Title: saveBitmapToFile
     * @param bm
     * @param strFileName
     * @return: void
     */
    public static void saveBitmapToFile(Bitmap bm, String strFileName) {
        // A null bitmap is ignored. Otherwise it is written as JPEG at quality 100, and write
        // errors are only logged.
        if (bm == null) {
            return;
        }
        try {
            final File file = new File(strFileName);
            final BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
    }

    /**
     * @param context
     * @param imgPath
     * @param cacheImgPath
     * @return: void
     * @Title: zoomImage
     */
    public static void zoomImage(Context context, String imgPath,
                                 String cacheImgPath) {
        // Only the size is read here; the later decode has no sample size, so the full image is
        // loaded before cropping.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(imgPath, opt);
        int targetW = opt.outWidth;
        int targeH = opt.outHeight;
        // Small images are copied only when a cache path is given; with a null path they fall
        // through to the thumbnail branch.
        if (Math.max(targetW, targeH) < 180 && cacheImgPath != null) {
            AssetUtil.copyFile(imgPath, cacheImgPath);
        } else
        {
            // Landscape images get 240x180, portrait images 180x240 and squares 240x240. For
            // example, an 800x600 photo becomes 240x180. extractThumbnail scales the image and
            // centre-crops it to that size.
            int desiredWidth = 240;
            int desiredHeight = 240;
            if (targetW > targeH) {
                desiredWidth = 240;
                desiredHeight = 180;
            } else if (targetW < targeH) {
                desiredWidth = 180;
                desiredHeight = 240;
            }
            opt.inJustDecodeBounds = false;
            Bitmap source = NBSBitmapFactoryInstrumentation.decodeFile(imgPath, opt);
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(source,
                    desiredWidth, desiredHeight);
            saveBitmapToFile(thumbnail, cacheImgPath);
        }
    }

    /**
     * 从相册中选择图片
     *
     * @return 选择器Intent
     */
    public static Intent choosePicture() {
        // Asks for any image type through a system chooser with no title.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return  Intent.createChooser(intent, null);
    }

    public static Intent takeBigPicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to a file address under UploadImage. The path is not returned, so it
        // must be read back from the intent's EXTRA_OUTPUT, as retrievePath does.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newPictureUri(getNewPhotoPath()));
        return intent;
    }

    public static String getDirPath() {
        return Environment.getExternalStorageDirectory()
                .getPath() + "/UploadImage";
    }

    private static String getNewPhotoPath() {
        // The file name is the current time in milliseconds plus ".jpg". Two calls in the same
        // millisecond would give the same name.
        return getDirPath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * A gallery result wins if it resolves to an existing file. Otherwise the EXTRA_OUTPUT address
     * of the capture intent is used, but only when it is a file-scheme address.
     */
    public static String retrievePath(Context context, Intent data, Intent dataFromLibrary) {
        String path = null;
        if (dataFromLibrary != null) {
            Uri source = dataFromLibrary.getData();
            if (source != null) {
                path = ContentUtil.getPath(context, source);
            } else {
                path = null;
            }

            if (isFileExists(path)) {
                return path;
            }
        }
        // If the gallery path was resolved but the file is absent, and data is null, that absent
        // path is still returned.
        if (data != null) {

            Uri uri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (uri != null) {
                String scheme = uri.getScheme();
                // Content or other non-file addresses are skipped, leaving path as it was before.
                if (scheme != null && scheme.startsWith("file")) {
                    path = uri.getPath();
                }
            }
            if (!TextUtils.isEmpty(path)) {
                File tempFile = new File(path);
                if (tempFile.exists()) {
                    if (tempFile.isFile()) {

                    } else {

                    }
                }
            }
        }
        // The path is returned whether or not the file exists.
        return path;
    }

    private static Uri newPictureUri(String path) {
        return Uri.fromFile(new File(path));
    }

    private static boolean isFileExists(String filePath){
        // Null and empty paths count as not existing.
        return !TextUtils.isEmpty(filePath) ? new File(filePath).exists() : false;}

}
