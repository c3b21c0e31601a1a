package com.torbenia.wwdz.common.tracker.model;

/**
 * One entry of the remote "throwableConfig": errors of this user and/or class are reported.
 */
public class ThrowableConfig {

    private String userId;
    private String className;

    public String getUserId() {
        return userId;
    }

    public String getClassName() {
        return className;
    }
}
