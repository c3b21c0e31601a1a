/*
 * Reads an asset into a UTF-8 string, and splits a file into count roughly equal parts written to
 * another directory.
 */
package com.torbenia.wwdz.wwdzutils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class WwdzFileUtils {

    /**
     * 读取assets下的文件, 读取失败返回null
     */
    public static String readAssetsFile(Context context, String fileName) {
        // try-with-resources closes the asset stream on success and on failure alike.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // All bytes are collected before decoding, so a multibyte UTF-8 character split across
            // two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把文件平均分割成count份, 存到destDir下, 文件名为原文件名_序号
     */
    public static void splitFile(String filePath, String destDir, int count) throws IOException {
        File file = new File(filePath);
        // Ceiling division: a 10-byte file with count 3 gives partSize 4, so the parts hold 4, 4
        // and 2 bytes. count must be positive, because 0 divides by zero.
        long partSize = (file.length() + count - 1) / count;
        byte[] buffer = new byte[8192];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            for (int i = 0; i < count; i++) {
                // Each part is named after the source plus "_" and its index, such as data.bin_0,
                // and an existing file of that name is overwritten.
                try (FileOutputStream out = new FileOutputStream(new File(destDir, file.getName() + "_" + i))) {
                    long left = partSize;
                    int len;
                    // Each read is capped at the bytes left for this part, and the loop stops at
                    // end of file. A 2-byte file with count 3 gets partSize 1, giving parts of 1,
                    // 1 and 0 bytes.
                    while (left > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                        out.write(buffer, 0, len);
                        left -= len;
                    }
                }
            }
        }
    }
}
