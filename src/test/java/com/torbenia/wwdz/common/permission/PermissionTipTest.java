/*
 * Drives a camera permission request from a plain activity through the separate request activity,
 * answers it as denied, and checks that the callback sees the refusal. The collected results then
 * feed the settings tip dialog, whose help text and settings button are checked. Robolectric
 * records started activities and permission requests instead of showing them, so each step pulls
 * the next intent or request from a shadow. The order matters: the result list is filled only once
 * the denial is delivered, and the dialog is built from that list.
 */
package com.torbenia.wwdz.common.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.dialog.WwdzBaseDialog;
import com.torbenia.wwdz.common.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A refused permission: the request goes through PermissionActivity and comes back refused, and
 * the permission tip names the missing permission and its settings button opens this app's page
 * in the system settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionTipTest {

    @Test
    public void refusedCameraIsReportedAndTheTipLeadsToTheAppSettings() throws Exception {
        AppStart.start();
        FragmentActivity page = Robolectric.setupActivity(FragmentActivity.class);
        List<PermissionResult> answer = new ArrayList<>();
        // A one-element array lets the lambda write the outcome; it starts as true, so the later
        // false assertion proves the callback ran with a refusal.
        boolean[] granted = {true};
        // The request does not reach the system here; it starts another activity, which the next
        // lines fetch from the shadow.
        PermissionUtil.checkSelfPermission(page, new String[]{Manifest.permission.CAMERA}, (success, result) -> {
            granted[0] = success;
            answer.addAll(result);
        });

        Intent request = shadowOf(page).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        // Building the request activity from the captured intent and running setup is what makes
        // it issue the permission request that its shadow records.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric never answers a permission request, so the denial is delivered by calling
        // the result callback with the recorded request code and PERMISSION_DENIED.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(granted[0]);
        assertFalse(answer.get(0).isGranted());
        // Having answered, the request activity finishes itself.
        assertTrue(asking.isFinishing());

        // lastClickTime is static, so it lives across the whole process; zeroing it gives this
        // dialog show a known starting value whatever earlier code left there.
        WwdzBaseDialog.lastClickTime = 0;
        PermissionUtil.showPermissionSettingDialog(page, answer);
        // Idling the main looper lets the fragment transaction commit, so the tip appears among
        // the activity's fragments.
        shadowOf(Looper.getMainLooper()).idle();
        // This stays null if no PermissionTipDialog was added, and the view lookup below then
        // fails with a NullPointerException.
        PermissionTipDialog tip = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PermissionTipDialog) {
                tip = (PermissionTipDialog) fragment;
            }
        }
        TextView text = tip.getView().findViewById(R.id.tv_help_text);
        // The text is passed as the assertion message, so a failure shows what the tip actually
        // said.
        assertTrue(text.getText().toString(), text.getText().toString().contains("当前功能需要开通相机权限"));

        // The work posted by the tap runs during the following idle, before the started intent is
        // read.
        tip.getView().findViewById(R.id.tv_privacy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI must be package: followed by this app's own package name.
        assertEquals("package:" + page.getPackageName(), settings.getData().toString());
        // The tip dismisses itself once it has sent the user to settings.
        assertFalse(tip.isShowing());
    }
}
