/*
 * Carries one progress report for a source file: the source, the file to use as output, its state
 * and an error message. The state starts as PROCESS and the message as empty; CompressRequest sets
 * both after construction.
 */
package com.torbenia.wwdz.compressor;

import java.io.File;

/**
 * 压缩结果
 */
public final class CompressResult {

    private final File originalFile;
    /**
     * Equals the original file while in progress, on failure, or when compression was skipped.
     */
    private final File compressFile;
    private CompressState state = CompressState.PROCESS;
    private String errorMsg = "";

    public CompressResult(File originalFile, File compressFile) {
        this.originalFile = originalFile;
        this.compressFile = compressFile;
    }

    public File getCompressFile() {
        return compressFile;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public File getOriginalFile() {
        return originalFile;
    }

    public CompressState getState() {
        return state;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setState(CompressState state) {
        this.state = state;
    }

    public enum CompressState {
        /**
         * 进度通知
         */
        PROCESS,
        /**
         * 压缩成功通知，只会收到一次
         */
        SUCCESS,
        /**
         * 压缩失败通知，只会收到一次
         */
        FAIL,
    }

    @Override
    public String toString() {
        // Calls getName on both files, so neither may be null.
        return "CompressResult{" +
                "originalFile=" + originalFile.getName() +
                ", compressFile=" + compressFile.getName() +
                ", state=" + state +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
