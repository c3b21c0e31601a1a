/*
 * Provides file helpers for the compressor: recursive deletion, and a lazily created, process-wide
 * cache folder named compress_temp where compressed images and transcoded videos are written.
 */
package com.torbenia.wwdz.compressor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * 引用包下的文件操作
 */
public final class CompressFileUtil {

    /**
     * Cached after the first getCacheFile call, so the location chosen then is reused for the life
     * of the process and later contexts are ignored.
     */
    private static File sCacheDir;

    /**
     * 删除文件
     *
     * @param file File
     */
    public static void deleteFile(File file) {
        // Plain files are deleted directly; anything else is treated as a directory whose children
        // are deleted first, since a non-empty directory cannot be removed.
        if (file.isFile()) {
            if (file.exists()) {
                file.delete();
            }
        } else {
            for (File child : file.listFiles()) {
                deleteFile(child);
            }
            file.delete();
        }
    }

    /**
     * 获取缓存文件夹
     *
     * @return File
     */
    public static File getCacheFile(Context context) {
        // Recreates the folder if it was deleted after the first call.
        if (sCacheDir != null) {
            if (!sCacheDir.exists()) {
                sCacheDir.mkdirs();
            }
            return sCacheDir;
        }

        boolean isGranted = true;
        // Below API 23 the permission is taken as granted, since runtime permission checks do not
        // exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isGranted = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        File cacheFile = context.getCacheDir();

        if (isGranted) {
            // The external cache is used only when write permission is held and it is available;
            // otherwise the internal cache is kept.
            File externalCacheFile = context.getExternalCacheDir();
            if (externalCacheFile != null) {
                cacheFile = externalCacheFile;
            }
        }

        sCacheDir = new File(cacheFile, "compress_temp");
        if (!sCacheDir.exists()) {
            sCacheDir.mkdirs();
        }

        return sCacheDir;
    }
}
