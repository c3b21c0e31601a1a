/*
 * Callbacks for a dialog being shown, with its view and data source, and for its dismissal.
 */
package com.torbenia.tracker.interfaces;

import android.view.View;

/**
 * 弹框生命周期
 */
public interface IDialogLifecycle {

    void onShow(View view, IDialogDataTrack dataTrack);

    void onDismiss();
}
