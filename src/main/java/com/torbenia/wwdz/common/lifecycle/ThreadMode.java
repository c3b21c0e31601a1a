package com.torbenia.wwdz.common.lifecycle;

/**
 * Only MAIN and ASYNC are dispatched; an added constant would be grouped but never run.
 */
public enum ThreadMode {
    MAIN,//主线程
    ASYNC,//子线程
}
