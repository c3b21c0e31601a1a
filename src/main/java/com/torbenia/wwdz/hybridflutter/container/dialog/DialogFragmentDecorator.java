/*
 * Wraps another DialogFragment and shows itself with a full-screen, no-frame theme. It forwards
 * dialog creation, view creation, state saving and restoring, and the activity-created callback to
 * the wrapped fragment. That fragment is only called here, never added to a fragment manager by
 * this class, so it builds the dialog and view that this fragment displays. A dismiss listener is
 * told each time this fragment's dialog is dismissed.
 */
package com.torbenia.wwdz.hybridflutter.container.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.hybridflutter.R;

/**
 * @Description dialogfragment 包装类，将生命周期转发给被包装的DialogFragment.
 */
public class DialogFragmentDecorator extends DialogFragment {

    /**
     * Must be set before showing. It is null when the framework recreates this fragment, which
     * then dismisses itself and forwards nothing.
     */
    private DialogFragment dialogFragment;
    private OnDialogDismissListener onDialogDismissListener;

    @Override
    public int getTheme() {
        // The base onCreateDialog builds its default dialog with this theme, so it applies on the
        // fallback path. A wrapped fragment's own onCreateDialog chooses its own dialog.
        return R.style.NormalDialogFullScreenNoFrame;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a wrapped fragment this method still has to return a dialog, so it dismisses
        // itself and falls back to the default dialog.
        if (dialogFragment == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        return dialogFragment.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dialogFragment.onSaveInstanceState(outState);
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class finishes its own dismiss handling before the listener is notified.
        super.onDismiss(dialog);
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        dialogFragment.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check lets a decorator with no wrapped fragment pass through this callback.
        if (dialogFragment != null) {
            dialogFragment.onActivityCreated(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With no wrapped fragment the dialog gets no content view from this fragment.
        return dialogFragment == null ? null : dialogFragment.onCreateView(inflater, container, savedInstanceState);
    }

    public  void setDialogFragment(DialogFragment dialogFragment){
        this.dialogFragment = dialogFragment;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener){
        this.onDialogDismissListener = onDialogDismissListener;
    }

    public interface OnDialogDismissListener {
     void onDismiss();
    }
}
