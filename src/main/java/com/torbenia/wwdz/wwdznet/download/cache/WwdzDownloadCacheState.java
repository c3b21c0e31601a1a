/*
 * Kinds of record the cache reports for a request: none, partial or complete.
 */
package com.torbenia.wwdz.wwdznet.download.cache;

public enum WwdzDownloadCacheState {
    NO_CACHE,
    PARTIAL_CACHE,
    ALL_CACHE
}
