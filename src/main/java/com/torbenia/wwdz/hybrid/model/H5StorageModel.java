package com.torbenia.wwdz.hybrid.model;

/**
 * A value the H5 page persists through the bridge, e.g. {"key":"guideShown","value":"true"}.
 */
public class H5StorageModel {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
