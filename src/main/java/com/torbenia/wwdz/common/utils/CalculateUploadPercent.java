/*
 * Turns an upload fraction and a file path into two display strings, "uploaded MB/total MB" and a
 * percentage, and passes them to a callback. calculate gets the byte count from getFileSize,
 * scales it by the fraction, and writes both strings into percentResult before calling the
 * listener given as its argument. The array, the DecimalFormat and the StringBuilder are created
 * on first use and kept across calls. Each callback therefore receives the same array instance,
 * overwritten in place.
 */
package com.torbenia.wwdz.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalculateUploadPercent {

    private double totalSize;
    private String[] percentResult;
    private StringBuilder sb;
    private DecimalFormat df;
    private BigDecimal decimalValue;
    private UploadFilePercent mUploadFilePercent;

    public void setUploadFilePercent(UploadFilePercent uploadFilePercent) {
        mUploadFilePercent = uploadFilePercent;
    }

    public interface UploadFilePercent {
        void uploadPercentCallBack(String[] percents);
    }

    /**
     * 获取指定文件的大小
     *
     * @param file 指定文件
     * @return 文件的大小(byte)
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file == null) return size;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The size is read with available() on a freshly opened stream; on any exception
                // size stays 0. The log uses integer division, so a 1,500,000-byte file logs 1.
                size = fis.available();
                Log.d("==TAG", "大小:" + (size / 1048576));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }

    public void calculate(double percent, String filePath, UploadFilePercent uploadFilePercent) {
        File file = new File(filePath);
        long fileSize = getFileSize(file);
        // Slot 0 holds the size text and slot 1 holds the percentage text.
        if (percentResult == null) {
            percentResult = new String[2];
        }
        //获取文件总大小 单位为MB

        totalSize = (double) (fileSize) / (1024 * 1024);//fileSize大于0时 totalSize才大于0
        String formatTotal = String.format("%.2f", totalSize);
        // Example: a 2,097,152-byte file at 0.5 gives 1.0 MB uploaded and a total of "2.00".
        double formatSize = (fileSize * percent) / (1024 * 1024);//计算百分比对应的大小

        //格式化为#.00格式
        if (df == null) {
            df = new DecimalFormat("#.00");
        }
        String formatUploaded = df.format(formatSize);

        String value1 = formatUploaded + "MB" + "/" + formatTotal + "MB";
        // "#.00" drops the leading zero below 1, so 0.5 formats as ".50" and becomes
        // "0.50MB/2.00MB". The comma case covers locales whose decimal separator is a comma.
        value1 = value1.startsWith(".") || value1.startsWith(",") ? "0" + value1 : value1;
        percentResult[0] = value1;
        String value2;
        if (percent < 1.0) {
            if (sb == null) {
                sb = new StringBuilder();
            }
            sb.delete(0, sb.length());

            if (df == null) {
                df = new DecimalFormat("#.00");
            }
            String format = df.format(percent);
            // Example traces: 0.37 gives ".37", then "37%"; 0.05 gives "05%"; 0 gives "00%"; 0.996
            // rounds to "1.00", which starts with "1" and becomes "100%".
            value2 = format.startsWith("1") ? "100%" : sb.append(format.substring(1)).append("%").toString();
        } else {
            // Fractions of 1.0 or more land here; only exactly 1.0 is replaced with "100%" just
            // below.
            value2 = "0%";
        }

        if (percent == 1.0) {
            value2 = "100%";
        }

        // Strips one leading zero when more characters follow, so "05%" becomes "5%" and "00%"
        // becomes "0%", while "0%" stays as it is.
        value2 = value2.length() > 1 && value2.startsWith("0") ? value2.substring(1) : value2;

        percentResult[1] = value2;
        if (uploadFilePercent != null) {
            uploadFilePercent.uploadPercentCallBack(percentResult);
        }
    }

}
