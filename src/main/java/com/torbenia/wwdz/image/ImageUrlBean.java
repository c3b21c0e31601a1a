/*
 * Immutable value that ImageLoader.Builder creates for strings starting with "http". equals and
 * hashCode cover url, format and sizeMode, so the same url with a different format or sizeMode
 * counts as a different model.
 */
package com.torbenia.wwdz.image;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

/**
 * 网络图片地址及优化参数，由ImageUrlBeanLoader拼成最终地址
 */
public class ImageUrlBean {

    private final String url;

    /**
     * 指定格式，如webp；为空时按配置
     */
    private final String format;

    /**
     * imageView2的缩放模式
     */
    private final int sizeMode;

    public ImageUrlBean(String url, String format, int sizeMode) {
        this.url = url;
        this.format = format;
        this.sizeMode = sizeMode;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public int getSizeMode() {
        return sizeMode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageUrlBean)) {
            return false;
        }
        ImageUrlBean other = (ImageUrlBean) o;
        return sizeMode == other.sizeMode && ObjectsCompat.equals(url, other.url) && ObjectsCompat.equals(format, other.format);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(url, format, sizeMode);
    }

    @NonNull
    @Override
    public String toString() {
        // Returns only the url, so format and sizeMode never appear in the string form.
        return url;
    }
}
