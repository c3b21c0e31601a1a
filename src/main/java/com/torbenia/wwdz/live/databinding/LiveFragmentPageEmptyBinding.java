/*
 * Wraps the empty live page layout, whose ConstraintLayout root has no child views that the code
 * reads. Both inflate methods funnel into bind, which only checks the root for null and casts it.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveFragmentPageEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LiveFragmentPageEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFragmentPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveFragmentPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so bind receives the inflated root rather than the parent.
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.live_fragment_page_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveFragmentPageEmptyBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard against a null root. Without it,
        // null would pass the cast unchanged and yield a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        return new LiveFragmentPageEmptyBinding((ConstraintLayout) rootView);
    }
}
