/*
 * Unchecked wrapper that keeps the original throwable as its cause.
 */
package com.torbenia.wwdz.compressor;

/**
 * 使用者的观察者抛出的异常, 包装后继续抛出, 不当作压缩失败处理
 */
public class CompressUserException extends RuntimeException {

    public CompressUserException(Throwable cause) {
        super(cause);
    }
}
