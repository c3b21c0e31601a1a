/*
 * Module-scoped file access: init binds the application and the module name and returns the api,
 * so calls can be chained. Each read or write has one overload taking a path and one taking a
 * File.
 */
package com.torbenia.wwdz.wwdznet.storage.api;

import android.app.Application;

import com.torbenia.wwdz.wwdznet.storage.ModuleInfoExtractor;

import java.io.File;

/**
 * File reads and writes of a module.
 */
public interface WwdzFileApi {

    WwdzFileApi init(Application application, ModuleInfoExtractor moduleInfoExtractor);

    void write2File(String path, String content);

    /**
     * Overloads without an append flag leave the write mode to the implementation.
     */
    void write2File(String path, String content, boolean append);

    void write2File(String path, byte[] content);

    void write2File(String path, byte[] content, boolean append);

    String readFile(String path);

    byte[] readFile2ByteArray(String path);

    void write2File(File file, String content);

    void write2File(File file, String content, boolean append);

    void write2File(File file, byte[] content);

    void write2File(File file, byte[] content, boolean append);

    String readFile(File file);

    byte[] readFile2ByteArray(File file);
}
