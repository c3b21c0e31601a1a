package com.torbenia.wwdz.wwdznet.download;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class WwdzDownloadUtils {

    /**
     * The download folder in the app's cache, made on first use.
     */
    public static File downloadDir() {
        File dir = new File(WwdzDownloadManager.sApplication.getCacheDir(), "wwdz_download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The download records.
     */
    public static File configFile() {
        return new File(downloadDir(), "config.json");
    }

    /**
     * Where a request without its own file goes: the url's MD5 with the extension of the url's
     * last path segment, e.g. ".../app.apk" gives "&lt;md5&gt;.apk".
     */
    public static File defaultFile(String url) {
        String name = md5(url);
        String segment = Uri.parse(url).getLastPathSegment();
        if (!TextUtils.isEmpty(segment) && segment.lastIndexOf('.') > 0) {
            name += segment.substring(segment.lastIndexOf('.'));
        }
        return new File(downloadDir(), name);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
