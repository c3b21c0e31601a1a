package com.torbenia.wwdz.common.view.richtext;

import android.widget.ImageView;

/**
 * @Description: 加载图片接口
 */
public interface IImageLoader {
    /**
     * @param url 图片地址
     * @param imageView 目标ImageView
     * @param placeholderColor  占位图颜色
     */
    void loadImage(String url, ImageView imageView, int placeholderColor);
}
