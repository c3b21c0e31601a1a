/*
 * Binds the account_activity_wy7y layout, whose FrameLayout root has no child fields, so binding
 * reduces to a null check and a cast.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;

public final class AccountActivityWy7yBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private AccountActivityWy7yBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityWy7yBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityWy7yBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_activity_wy7y, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityWy7yBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is on the root itself. A null root throws a
        // NullPointerException with the message rootView, instead of producing a binding whose
        // root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
        return new AccountActivityWy7yBinding((FrameLayout) rootView);
    }
}
