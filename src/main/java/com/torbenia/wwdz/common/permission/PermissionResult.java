/*
 * Immutable pair of a permission name and whether it was granted; PermissionActivity builds one
 * per permission in an answer.
 */
package com.torbenia.wwdz.common.permission;

/**
 * Whether one permission was granted.
 */
public class PermissionResult {

    private final String permission;
    private final boolean granted;

    public PermissionResult(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }
}
