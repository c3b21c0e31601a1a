/*
 * Wraps the guide layout, whose ConstraintLayout root holds one required descendant, a
 * PersonalGuideView with id view_guide. inflate builds the hierarchy from the layout resource and
 * passes it to bind. bind looks up that child and builds the binding, or throws if the child is
 * absent.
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
import com.torbenia.wwdz.personal.selfdom.view.PersonalGuideView;

public final class PersonalFragmentItyGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PersonalGuideView viewGuide;

    private PersonalFragmentItyGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull PersonalGuideView viewGuide) {
        this.rootView = rootView;
        this.viewGuide = viewGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentItyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalFragmentItyGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_fragment_ity_guide, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentItyGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // With a single lookup, the only id that can reach the error path below is
        // R.id.view_guide.
        missingId: {
            id = R.id.view_guide;
            PersonalGuideView viewGuide = rootView.findViewById(id);
            if (viewGuide == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the hierarchy's root is not a
            // ConstraintLayout, even when view_guide exists.
            return new PersonalFragmentItyGuideBinding((ConstraintLayout) rootView, viewGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
