package com.torbenia.wwdz.hybridflutter.container;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.hybridflutter.R;

/**
 * Base of the Flutter dialog fragments: the dialog is full screen and frameless.
 */
public class FlutterDFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.NormalDialogFullScreenNoFrame);
    }
}
