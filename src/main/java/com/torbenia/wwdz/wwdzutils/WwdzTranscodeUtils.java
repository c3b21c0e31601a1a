/*
 * Computes MD5 digests of strings and files as lowercase hex, returning "" when hashing fails.
 */
package com.torbenia.wwdz.wwdzutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class WwdzTranscodeUtils {

    /**
     * 字符串的MD5, 32位小写
     */
    public static String getMD5String(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Encoding as UTF-8 makes the digest independent of the platform's default charset.
            return toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 文件的MD5, 32位小写, 读取失败返回""
     */
    public static String getFileMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            // The file is hashed in 8 KB chunks, so it is never held in memory whole.
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints each byte as two unsigned hex digits, so -1 becomes "ff" and a 16-byte
            // MD5 becomes 32 characters.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
