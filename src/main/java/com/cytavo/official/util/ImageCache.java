/*
 * Caches bitmaps by URL in two independent layers: an in-memory LRU cache and files in a directory
 * on external storage. Both layers name their entries by toKey, the decimal string of the URL's
 * hashCode. Nothing here moves data between the layers. getBitmap and putBitmap touch memory only,
 * while writeToDisk and readBitmapFromDisk handle disk, so a caller that wants both layers calls
 * them in turn. The single instance is built on the first getInstance call, which also creates the
 * disk directory.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import com.cytavo.official.log.CrashHandler;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缓存管理类：同时支持内存缓存及磁盘缓存
 * 
 */
public class ImageCache {

    protected static String cacheName = "PicCache";
    private static ImageCache instance;
    /* save image in disk cache path */
    private File cacheDir;
    private String cacheDirName = "JobApp/image_cache";
    private ConnectivityManager connectivityManager;
    public static final int CACHE_VERSION = 1;

    private ImageCache(Context context) {
        connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        cacheDir = new File(getCacheDirPath());
        cacheDir.mkdirs();

        // LruCache's default sizeOf counts each entry as 1, so this holds at most 30 bitmaps and
        // evicts the least recently used one beyond that.
        memoryCache = new android.support.v4.util.LruCache<String, Bitmap>(30);
    }

    /* save image in memory cache */
    private android.support.v4.util.LruCache<String, Bitmap> memoryCache;

    public void clearDiskCache() {
        // Deletes only the entries directly inside the directory. listFiles returns null when the
        // directory is missing, which means nothing to delete. The memory layer is left untouched.
        File[] files = new File(getCacheDirPath()).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                file.delete();
            }
        }
    }

    /**
     * 获取网络情况
     * 
     * @return 返回网络类别编号，返回-1，则无网络
     */
    public int getNetworkType() {
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                // Returns a ConnectivityManager type constant; -1 covers both a missing service
                // and no active network.
                return info.getType();
            }
        }

        return -1;
    }

    /**
     * 当前网络是否可用
     * 
     * @return 当前网络是否可用的结果
     */
    protected boolean isNetworkAvailable() {
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public Bitmap getBitmap(String url, int cacheControl) {

        try {
            // toKey throws on a null url. That and any other exception are logged and reported as
            // a miss by returning null.
            Bitmap value = memoryCache.get(toKey(url));

            if (value != null)// 内存中有缓存则直接获取
                return value;

        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }

        return null;
    }

    public String toKey(String key) {
        // Example: "abc".hashCode() is 96354, so the key and file name are "96354". Different URLs
        // with equal hash codes share one entry, and a negative hash code gives a name starting
        // with a minus sign.
        return key.hashCode() + "";
    }

    protected boolean hasDiskCache(String url, int cacheControl) {
        File cacheFile = new File(getCacheDirPath() + File.separator + toKey(url));
        return cacheFile.exists();// 无论是否过期均给以加载
    }

    /**
     * Synchronized with writeToDisk on the instance, so a read never overlaps a write made through
     * this class.
     */
    public synchronized Bitmap readBitmapFromDisk(String url, int cacheControl) throws IOException {

        File file = new File(getCacheDirPath() + File.separator + toKey(url));

        if (!file.exists()) {
            throw new IOException("File " + url + " at " + file.getPath() + " does not exist.");
        }
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            // The buffer is sized from the file length, so the whole file is held in memory before
            // decoding.
            byte[] data = new byte[(int) file.length()];
            inputStream.read(data);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bm = NBSBitmapFactoryInstrumentation.decodeByteArray(data,  0, data.length,options);
            // Each read refreshes the file's modified time, marking it as recently used.
            file.setLastModified(System.currentTimeMillis());
            return bm;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    protected final String getCacheDirPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + cacheDirName;
    }

    @SuppressWarnings({
            "deprecation", "unused"
    })
    public static long getAvailableSpace(String path) {
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSize();
        long availaableBlocks = statFs.getAvailableBlocks();
        // Example: 1000 available blocks of 4096 bytes give 4,096,000 bytes.
        long bytesAvailaable = availaableBlocks * blockSize;

        return bytesAvailaable;
    }

    public synchronized void writeToDisk(String url, int cacheControl, byte[] data)
            throws IOException {

        File file = new File(getCacheDirPath() + File.separator + toKey(url));

        // An existing file is kept as it is, so writing new data for a key already on disk has no
        // effect.
        if (!file.exists()) {
            try {
                file.createNewFile();
                BufferedOutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    outputStream.write(data);
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);

                // Any failure removes the partly written file so hasDiskCache will not report it.
                // The original exception reaches only the crash log, and callers get a new, empty
                // IOException.
                file.delete();
                throw new IOException();

            }
        }
    }

    public void putBitmap(String url, int cacheControl, Bitmap value) {
        memoryCache.put(toKey(url), value);
    }

    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }
}
