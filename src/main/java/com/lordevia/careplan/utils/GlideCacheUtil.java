/*
 * Reports the size of Glide's disk cache and clears Glide's caches. One shared instance is created
 * on first use.
 */
package com.lordevia.careplan.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存：大小和清除
 */
public class GlideCacheUtil {

    /**
     * Created on the first getInstance call. There is no locking.
     */
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 磁盘缓存大小，如 "0.0Byte"、"12.50KB"、"3.20MB"
     */
    public String getCacheSize(Context context) {
        // Measures the default Glide cache folder under the app cache directory and formats the
        // byte count.
        return getFormatSize(getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)));
    }

    /**
     * 清除内存缓存（主线程）和磁盘缓存（在子线程清除，不等它清完）
     */
    public void clearImageAllCache(final Context context) {
        // clearMemory runs on the caller's thread and clearDiskCache on a new one. The method
        // returns at once without waiting for the disk clear.
        Glide.get(context).clearMemory();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
        thread.start();
    }

    /**
     * Adds up file lengths, going into subfolders. listFiles returns null for a missing folder or
     * a plain file, and that counts as 0.
     */
    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * Divides by 1024 until the value is under 1024 of the next unit. For example, 1536 bytes
     * gives 1.5 KB and prints "1.50KB". 500 bytes is printed raw from the double as "500.0Byte".
     */
    private String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // BigDecimal with two places and ROUND_HALF_UP rounds the value for display.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // 1024 MB and above is shown in GB.
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
