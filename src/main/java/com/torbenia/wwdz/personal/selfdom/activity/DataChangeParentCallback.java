/*
 * Lets listeners register and unregister for personality info updates from a host.
 */
package com.torbenia.wwdz.personal.selfdom.activity;

public interface DataChangeParentCallback {
    void addCallback(DataChangeCallback callback);
    void removeCallback(DataChangeCallback callback);
}
