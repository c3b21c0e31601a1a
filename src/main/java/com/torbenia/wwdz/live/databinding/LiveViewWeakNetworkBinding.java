/*
 * Binds the weak-network buffering layout, which exposes no child views, only its RelativeLayout
 * root. inflate inflates the layout detached and optionally adds it to the parent, then calls
 * bind. bind checks the view for null and casts it.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

/** 卡顿缓存中UI*/
public final class LiveViewWeakNetworkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LiveViewWeakNetworkBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewWeakNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewWeakNetworkBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. With attachToParent true, parent must be non-null for addView to
        // succeed.
        View root = inflater.inflate(R.layout.live_view_weak_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewWeakNetworkBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a RelativeLayout, or this cast throws.
        return new LiveViewWeakNetworkBinding((RelativeLayout) rootView);
    }
}
