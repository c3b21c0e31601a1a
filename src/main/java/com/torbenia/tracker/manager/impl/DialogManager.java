/*
 * Keeps one lifecycle object per dialog in a concurrent map, keyed by the string ObjectUtil.getKey
 * gives for that dialog. onBind creates the entry on first use and returns the same object on
 * later calls with the same key. unBind calls onDismiss on the stored object and then drops the
 * entry, so the next onBind for that dialog starts with a fresh lifecycle object.
 */
package com.torbenia.tracker.manager.impl;

import android.content.DialogInterface;

import com.torbenia.tracker.impl.DialogLifecycle;
import com.torbenia.tracker.interfaces.IDialogLifecycle;
import com.torbenia.tracker.manager.IDialogManager;
import com.torbenia.tracker.utils.ObjectUtil;

import java.util.concurrent.ConcurrentHashMap;

public class DialogManager implements IDialogManager {
    private ConcurrentHashMap<String, IDialogLifecycle> dialogLifecycleMap = new ConcurrentHashMap<>();

    @Override
    public IDialogLifecycle onBind(DialogInterface dialog) {
        String key = ObjectUtil.getKey(dialog);
        IDialogLifecycle dialogLifecycle = dialogLifecycleMap.get(key);
        if (dialogLifecycle == null) {
            dialogLifecycle = new DialogLifecycle();
            dialogLifecycleMap.put(key, dialogLifecycle);
        }
        return dialogLifecycle;
    }

    @Override
    public void unBind(DialogInterface dialog) {
        String key = ObjectUtil.getKey(dialog);
        IDialogLifecycle dialogLifecycle = dialogLifecycleMap.get(key);
        if (dialogLifecycle != null) {
            dialogLifecycle.onDismiss();
        }
        // Removal runs even when nothing was bound, which leaves the map unchanged.
        dialogLifecycleMap.remove(key);
    }

    private void unBind(String key) {
        IDialogLifecycle dialogLifecycle = dialogLifecycleMap.get(key);
        if (dialogLifecycle != null) {
            dialogLifecycle.onDismiss();
        }
        dialogLifecycleMap.remove(key);
    }
}
