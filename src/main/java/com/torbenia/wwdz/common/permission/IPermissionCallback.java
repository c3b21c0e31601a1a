package com.torbenia.wwdz.common.permission;

import java.util.List;

/**
 * Answer of a permission request: success is true when every permission asked for was granted.
 */
public interface IPermissionCallback {

    void onResult(boolean success, List<PermissionResult> result);
}
