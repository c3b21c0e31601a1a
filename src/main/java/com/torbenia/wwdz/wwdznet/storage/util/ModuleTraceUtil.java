package com.torbenia.wwdz.wwdznet.storage.util;

import com.torbenia.wwdz.wwdznet.storage.ModuleInfoExtractor;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

/**
 * Logs which module called which file api method.
 */
public class ModuleTraceUtil {
    private final ModuleInfoExtractor extractor;

    private ModuleTraceUtil(ModuleInfoExtractor extractor) {
        this.extractor = extractor;
    }

    public static ModuleTraceUtil buildTrace(ModuleInfoExtractor extractor) {
        return new ModuleTraceUtil(extractor);
    }

    /**
     * The traced method is the first frame above the caller's private trace helper.
     */
    public void traceMethod() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String method = stack.length > 2 ? stack[2].getClassName() + "." + stack[2].getMethodName() : "";
        String module = extractor == null ? "" : extractor.getModuleName();
        LogUtils.d("WwdzNet.ModuleTrace", module + " -> " + method);
    }
}
