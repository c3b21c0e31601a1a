/*
 * Contract for attaching a lifecycle object to a dialog and releasing it on unbind.
 */
package com.torbenia.tracker.manager;

import android.content.DialogInterface;

import com.torbenia.tracker.interfaces.IDialogLifecycle;

public interface IDialogManager {
    IDialogLifecycle onBind(DialogInterface dialog);
    void unBind(DialogInterface dialog);
}
