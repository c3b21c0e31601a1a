/*
 * Wraps the approach layout, a ConstraintLayout root with one TextView found by
 * R.id.tv_welcome_hint. Both inflate methods end in bind, so every instance holds a non-null
 * reference to that TextView.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveViewApproachBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvWelcomeHint;

    private LiveViewApproachBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvWelcomeHint) {
        this.rootView = rootView;
        this.tvWelcomeHint = tvWelcomeHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewApproachBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false attach give a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewApproachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so bind always receives the inflated root. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.live_view_approach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewApproachBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The single lookup means any break here comes from a missing tv_welcome_hint, which id
        // still holds.
        missingId: {
            id = R.id.tv_welcome_hint;
            TextView tvWelcomeHint = rootView.findViewById(id);
            if (tvWelcomeHint == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // for any other type.
            return new LiveViewApproachBinding((ConstraintLayout) rootView, tvWelcomeHint);
        }
        // Converts the numeric id to its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
