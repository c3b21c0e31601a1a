package com.torbenia.wwdz.compressor;

import android.content.Context;
import android.util.Log;

/**
 * 图片/视频压缩入口
 */
public final class WwdzCompressor {

    private static final String TAG = "WwdzCompressor";

    /**
     * 全局配置, 新建的 CompressRequest 从这里读取图片和视频设置
     */
    static CompressConfig sConfig = CompressConfig.getDefault();

    /**
     * 新建一个压缩请求, 之后 addSource 添加文件, start 开始压缩
     */
    public static CompressRequest compress(Context context) {
        return new CompressRequest(context);
    }

    /**
     * 只在 debugMode 下输出
     */
    static void log(String msg) {
        if (sConfig.debugMode()) {
            Log.d(TAG, msg);
        }
    }
}
