/*
 * Media file helpers: public DCIM directories, video detection by file suffix, MediaStore lookups
 * for content Uris, file copies, and media-scanner requests. copyFileToDICM ties these together:
 * it builds a target path under DCIM/Camera, only rescans when the source already is that target,
 * and otherwise copies the file and then rescans.
 */
package com.torbenia.wwdz.lib.utils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();
    /**
     * isVideoFile compares these against the end of a lowercased name, so every entry must stay
     * lowercase.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".mpg", ".mpeg", ".m4v", ".webm", ".ts", ".m3u8"};
    private Application application;

    public static FileUtils get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * 系统相册目录 DCIM/Camera
     */
    public static String getCameraPath() {
        return mkdirs(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"));
    }

    /**
     * H5保存图片的目录 DCIM/wwjs
     */
    public static String getCameraWWJSPath() {
        return mkdirs(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "wwjs"));
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 按文件名后缀判断是否视频, 不区分大小写
     */
    public static boolean isVideoFile(String fileName) {
        if (fileName == null) {
            return false;
        }
        // Locale.ROOT avoids locale-specific case rules, such as the Turkish dotted I, changing
        // the comparison.
        String name = fileName.toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 路径或url最后一个"/"之后的部分
     */
    public String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // With no '/', lastIndexOf gives -1 and the whole string is returned; a trailing '/' gives
        // an empty name, e.g. "a/b/" yields "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * content://的Uri转成文件路径, 查不到返回null
     */
    public String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor even when an exception is thrown, and it accepts a
        // null cursor.
        try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // If the DATA column is missing, getColumnIndexOrThrow throws; the catch below
                // turns that into null, just as for an empty cursor.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 图片文件在媒体库中的Uri, 不在媒体库时先插入
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks for an existing row whose DATA equals the absolute path, so a file that is already
        // indexed is not inserted again.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                // For example, _ID 42 gives the images external content Uri with "/42" appended.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 通知媒体库扫描文件, 使其出现在相册中
     */
    public void refreshGallery(Context context, String path) {
        // Scanning runs asynchronously and no callback is passed, so the file may not be listed
        // yet when this method returns.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * 复制文件并通知相册, 成功返回true
     */
    public boolean copySdcardFile(Context context, String fromFile, String toFile) {
        // Opening the output stream truncates any existing target file, so an earlier file with
        // the same name is overwritten.
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(toFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Runs only after both streams are closed, so the scanner sees the complete file.
        refreshGallery(context, toFile);
        return true;
    }

    /**
     * 把文件复制到系统相册目录
     */
    public boolean copyFileToDICM(Context context, String path) {
        // The target keeps the source's file name, e.g. a source named a.jpg becomes
        // DCIM/Camera/a.jpg.
        String target = getCameraPath() + File.separator + getFileName(path);
        try {
            // Canonical paths resolve relative parts and links. Copying a file onto itself would
            // truncate it when the output stream opens, before anything is read, so in that case
            // the file is only rescanned.
            if (new File(path).getCanonicalPath().equals(new File(target).getCanonicalPath())) {
                refreshGallery(context, target);
                return true;
            }
        } catch (IOException e) {
            // If a canonical path cannot be resolved, the copy is still attempted.
            e.printStackTrace();
        }
        return copySdcardFile(context, path, target);
    }
}
