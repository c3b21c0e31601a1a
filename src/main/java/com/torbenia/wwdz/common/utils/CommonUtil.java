/*
 * Static helpers with no shared state: joining nested lists, inserting query parameters into a
 * URL, opening the dialer, copying files and clipboard text, creating cache and camera folders on
 * external storage, reading screen size, simple string checks and parsing, and starting a UCrop
 * crop screen. getAppImageCachePath builds on getAppCachePath. toImageCrop writes its output into
 * that image folder.
 */
package com.torbenia.wwdz.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.torbenia.wwdz.common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * list转string，其中list里的内容可能有嵌套
     *
     * @param list
     * @param symbol 分隔符，例如",",
     * @return
     */
    public static String ListToString(List<?> list, String symbol) {

        // Any exception during the walk makes the method return "" instead of a partial string.
        try {
            StringBuffer sb = new StringBuffer();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The != "" test compares references, so only an element that is the very same
                    // "" instance is skipped.
                    if (list.get(i) != null && list.get(i) != "") {
                        if (list.get(i) instanceof List<?>) {
                            // Nested lists are flattened recursively with the same separator, so
                            // [a, [b, c]] with "," gives "a,b,c".
                            sb.append(i == 0 ? "" : symbol).append(ListToString((List<?>) list.get(i), symbol));
                        } else {
                            if (i == 0) {
                                sb.append("");
                            } else {
                                sb.append(symbol);
                            }
                            sb.append(list.get(i));
                        }
                    }
                }
            }
            return sb.toString();
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * 处理URL，添加参数
     * 如url中包含参数，添加的参数需在url参数之前
     *
     * @param url
     * @param params
     * @return
     */
    public static String addUrlParams(String url, SimpleArrayMap<String, String> params) {

        try {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (params == null || params.isEmpty()) {
                return url;
            }
            Uri parse = Uri.parse(url);
            if (parse == null) {
                return url;
            }
            String baseUrl = parse.toString();
            String query = parse.getEncodedQuery();
            String fragment = parse.getEncodedFragment();
            if (fragment != null) {
                // The extra -1 also removes the '#' in front of the fragment.
                baseUrl = baseUrl.substring(0, baseUrl.length() - fragment.length() - 1);
            }
            if (!TextUtils.isEmpty(query)) {
                // Only the query text is cut, so the '?' stays and the check below adds no second
                // one.
                baseUrl = baseUrl.substring(0, baseUrl.length() - query.length());
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < params.size(); i++) {
                String key = params.keyAt(i);
                String value = params.valueAt(i);
                // Entries with an empty key or value are dropped; the rest are appended as given,
                // with no URL encoding.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    continue;
                }
                builder.append(key).append("=").append(value).append("&");
            }
            String paramsString = builder.toString();
            if (paramsString.endsWith("&")) {
                paramsString = paramsString.substring(0, paramsString.length() - 1);
            }
            if (!baseUrl.endsWith("?")) {
                baseUrl += "?";
            }
            baseUrl = baseUrl + paramsString;
            if (!TextUtils.isEmpty(query)) {
                baseUrl = baseUrl + "&" + query;
            }
            if (fragment != null) {
                baseUrl = baseUrl + "#" + fragment;
            }
            return baseUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * 系统拨打电话
     */
    public static void callPhone(Context context, String telPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL); //直接调用拨号主界面
        Uri data = Uri.parse("tel:" + telPhone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 复制文件
     *
     * @param s   源文件
     * @param t   复制到的新文件
     * @param del
     * @return 复制成功为 true；源文件不存在、目标不可写或读写出错为 false
     */
    public static boolean copyFile(String s, String t, boolean del) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(s);
            fos = new FileOutputStream(t);
            byte[] buf = new byte[1024];
            int i = 0;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((i = fis.read(buf)) != -1) {
                fos.write(buf, 0, i);
            }
            // The finally block still closes both streams after this return.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception: a missing source, an unwritable target, or a read or
        // write error.
        return false;
    }

    /**
     * 复制文字到剪切板
     *
     * @param context
     * @param content 需要复制的内容
     */
    public static void copyToClip(Context context, String content) {
        ClipData mClipData = ClipData.newPlainText("text", content);
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 获得应用缓存根目录
     *
     * @return appCachePath
     */
    public static String getAppCachePath() {
        // The path is fixed under the external storage root rather than taken from a Context. The
        // folder is created if missing, and the path is returned with a trailing slash either way.
        String appCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.torbenia.wwdz.b2b/cache/";
        File appCacheDir = new File(appCachePath);
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        return appCachePath;
    }

    /**
     * 获得图片缓存文件夹路径
     *
     * @return cachePath
     */
    public static String getAppImageCachePath() {
        // Calling this also creates the parent cache folder through getAppCachePath.
        String cachePath = getAppCachePath() + "image/";
        File appCacheDir = new File(cachePath);
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        return cachePath;
    }

    /**
     * 获取相机路径
     */
    public static String getCameraPath() {
        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File cameraCtx = new File(cameraPath);
        if (!cameraCtx.exists()) {
            cameraCtx.mkdirs();
        }
        return cameraPath;
    }

    /**
     * 获取屏幕属性
     */
    public static Point getScreenProperty(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽（像素，如：480px）
        int height = dm.heightPixels;       // 屏幕高（像素，如：800px）

        // Returns null when either dimension is not positive, so callers must check for null.
        if (width > 0 && height > 0) {
            Point point = new Point();
            point.x = width;
            point.y = height;
            return point;
        }
        return null;
    }

    /**
     * 判断是否有中文
     *
     * @param strName
     * @return
     */
    public static boolean isContainChinese(String strName) {

        try {
            // The range covers the basic CJK Unified Ideographs block, and one match is enough. A
            // null input throws inside the try and yields false.
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");// 验证是否包含中文
            Matcher m = p.matcher(strName);
            if (m.find()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断CharSequence ，含空格类型判null
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text also counts as empty, unlike TextUtils.isEmpty; "  " returns true.
        if (str == null || str.length() == 0 || str.toString().trim().length() == 0)
            return true;
        else
            return false;
    }


    /**
     * 字符串转long
     *
     * @param value
     * @return
     */
    public static long stringToLong(String value) {
        long longValue = 0;
        try {
            // Null or empty input returns 0. Non-numeric text, text with surrounding spaces, or
            // values beyond the long range throw NumberFormatException, which is swallowed, so
            // they also give 0.
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            longValue = Long.parseLong(value);
        } catch (Exception e) {

        }
        return longValue;
    }

    /**
     * uCrop裁剪
     *
     * @param activity
     * @param uri
     * @param aspectX  x比例
     * @param aspectY  y比例
     * @param width
     * @param height
     */
    public static void toImageCrop(Activity activity, String uri, float aspectX, float aspectY, int width, int height) {
        // Returns silently when the activity is null or finishing, or when the source path is
        // null.
        if (activity == null
                || activity.isFinishing()
                || uri == null)
            return;
        // The timestamp gives each crop its own output file in the image cache folder.
        String toCachePath = "wwdz_" + System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(uri)), Uri.fromFile(new File(getAppImageCachePath(), toCachePath)))
                .withAspectRatio(aspectX, aspectY)
                .withMaxResultSize(width, height);
        UCrop.Options options = new UCrop.Options();
        // One allowed gesture set is given for each of UCrop's three tabs.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);// 设置裁剪图片可操作的手势
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.base_black));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.base_black));
        uCrop.withOptions(options);
        // The cast requires the activity to be an AppCompatActivity; the crop result comes back to
        // that activity's onActivityResult.
        uCrop.start((AppCompatActivity) activity);
    }
}
