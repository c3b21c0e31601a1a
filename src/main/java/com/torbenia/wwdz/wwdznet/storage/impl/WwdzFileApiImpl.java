/*
 * Implements WwdzFileApi for reading text. The path-based readFile loads an asset through the
 * application passed to init, and the File-based readFile reads a file's whole contents as UTF-8.
 * init stores the application and module extractor only once. Before each File-based read, a
 * module trace built lazily from that extractor is run.
 */
package com.torbenia.wwdz.wwdznet.storage.impl;

import android.app.Application;

import com.torbenia.wwdz.wwdznet.storage.ModuleInfoExtractor;
import com.torbenia.wwdz.wwdznet.storage.api.WwdzFileApi;
import com.torbenia.wwdz.wwdznet.storage.util.ModuleTraceUtil;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okio.BufferedSource;
import okio.Okio;

public class WwdzFileApiImpl implements WwdzFileApi {
    private static final String TAG = "WwdzNet.WwdzFileApiImpl";
    /**
     * Guards init so that the first application and extractor passed are kept; later calls change
     * nothing but still return this.
     */
    private boolean initialized = false;
    // 上下文
    private Application mApplication;

    private ModuleInfoExtractor mExtractor;

    private ModuleTraceUtil mModuleTraceUtil;

    /**
     * Creates the trace helper on first use from the extractor stored by init, then reuses it for
     * every later read.
     */
    private void checkModuleTrace() {
        if (mModuleTraceUtil == null) {
            mModuleTraceUtil = ModuleTraceUtil.buildTrace(mExtractor);
        }
    }

    private void traceMethod() {
        checkModuleTrace();
        mModuleTraceUtil.traceMethod();
    }

    @Override
    public WwdzFileApi init(Application application, ModuleInfoExtractor moduleInfoExtractor) {
        if (!initialized) {
            mApplication = application;
            this.mExtractor = moduleInfoExtractor;
            initialized = true;
        }
        return this;
    }

    @Override
    public void write2File(String path, String content) {

    }

    @Override
    public void write2File(String path, String content, boolean append) {

    }

    @Override
    public void write2File(String path, byte[] content) {

    }

    @Override
    public void write2File(String path, byte[] content, boolean append) {

    }

    @Override
    public String readFile(String path) {
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            // Opens through the AssetManager, so path is relative to the app's assets, not the
            // filesystem; init must have set mApplication first.
            InputStream inputStream = mApplication.getAssets().open(path);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine strips line terminators and none are added back, so a multi-line asset
            // comes back joined, e.g. "a\nb" becomes "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public byte[] readFile2ByteArray(String path) {
        return new byte[0];
    }

    @Override
    public void write2File(File file, String content) {

    }

    @Override
    public void write2File(File file, String content, boolean append) {

    }

    @Override
    public void write2File(File file, byte[] content) {

    }

    @Override
    public void write2File(File file, byte[] content, boolean append) {

    }

    @Override
    public String readFile(File file) {
        // The trace runs before the read, so it happens even when the file turns out to be
        // missing.
        traceMethod();
        // try-with-resources closes the Okio source on every path; both caught errors are logged
        // and the method falls through to return null.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "Error happens here" + e);
        } catch (IOException e) {
            LogUtils.e(TAG, "Error happens here" + e);
        }
        return null;
    }

    @Override
    public byte[] readFile2ByteArray(File file) {
        return new byte[0];
    }
}
