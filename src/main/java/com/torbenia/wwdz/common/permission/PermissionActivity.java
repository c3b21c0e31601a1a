/*
 * Asks the system for the permissions listed in the launching intent and reports the outcome
 * through the static iPermissionCallback, which has to be set before the page starts. onCreate
 * sends the request once. The answer arrives in onRequestPermissionsResult, which builds one
 * PermissionResult per permission. answer() then calls the callback and closes the page with no
 * transition animation. An absent or empty list is answered at once as a success with no results.
 */
package com.torbenia.wwdz.common.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Window-less page that asks the system for the permissions in its "PERMISSION" extra, hands the
 * answers to iPermissionCallback and closes.
 */
public class PermissionActivity extends FragmentActivity {

    /**
     * Only answers carrying this code are handled; onRequestPermissionsResult ignores any other
     * request code.
     */
    private static final int REQUEST_CODE = 0x101;

    public static IPermissionCallback iPermissionCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra("PERMISSION");
        if (permissions == null || permissions.isEmpty()) {
            answer(true, new ArrayList<>());
            return;
        }
        // After recreation, savedInstanceState is set and the request is not sent again, so a
        // rotation does not ask a second time.
        if (savedInstanceState == null) {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<PermissionResult> results = new ArrayList<>();
        // Starts false when the answer holds no permissions, so an empty answer is a failure;
        // otherwise any denial clears it. Example: grantResults {GRANTED, DENIED} gives success
        // false.
        boolean success = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            success &= granted;
            results.add(new PermissionResult(permissions[i], granted));
        }
        answer(success, results);
    }

    private void answer(boolean success, List<PermissionResult> results) {
        // The static field is read once into a local, so the null check and the call use the same
        // callback.
        IPermissionCallback callback = iPermissionCallback;
        if (callback != null) {
            callback.onResult(success, results);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
