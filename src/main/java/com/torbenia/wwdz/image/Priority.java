/*
 * Every constant name must also exist in Glide's Priority, because ImageLoader converts between
 * them with valueOf.
 */
package com.torbenia.wwdz.image;

/**
 * 图片加载优先级，对应Glide的Priority
 */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
