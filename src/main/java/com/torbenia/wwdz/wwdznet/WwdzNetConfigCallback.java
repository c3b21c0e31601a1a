package com.torbenia.wwdz.wwdznet;

/**
 * Told the config version that the server sends in the Kl_config_version response header.
 */
public interface WwdzNetConfigCallback {

    void onConfigVersion(String version);
}
