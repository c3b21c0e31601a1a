package com.torbenia.wwdz.wwdznet.storage;

/**
 * Names the module that uses the file api, for its trace.
 */
public interface ModuleInfoExtractor {

    String getModuleName();
}
