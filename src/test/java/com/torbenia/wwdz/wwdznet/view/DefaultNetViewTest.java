/*
 * Checks that DefaultNetView puts up a new loading dialog after the user cancelled the previous
 * one and dismissLoading was called.
 */
package com.torbenia.wwdz.wwdznet.view;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loading dialog of DefaultNetView on a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultNetViewTest {

    @Test
    public void loadingShowsAgainAfterTheUserCancelledIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultNetView view = new DefaultNetView(activity);

        view.showLoading();
        Dialog first = ShadowDialog.getLatestDialog();
        first.cancel(); // the back key
        // dismissLoading runs on a dialog that is already cancelled, as it would after a back
        // press.
        view.dismissLoading();

        view.showLoading();
        Dialog second = ShadowDialog.getLatestDialog();
        // The latest dialog must be a new instance, not the cancelled one, and it must be showing.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }
}
