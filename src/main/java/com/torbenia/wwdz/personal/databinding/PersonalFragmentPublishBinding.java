/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root through getRoot.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

import java.util.Objects;

public final class PersonalFragmentPublishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PersonalFragmentPublishBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalFragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_fragment_publish, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentPublishBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is on rootView itself: a null argument
        // throws NullPointerException with the message rootView, before the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new PersonalFragmentPublishBinding((ConstraintLayout) rootView);
    }
}
