/*
 * Wraps the charity switch item, a LinearLayout root holding an ImageView and a TextView. Both
 * inflate methods end in bind, which looks up the image first and the text second, so a layout
 * missing both reports iv_switch. The root is exposed twice: through getRoot and as the public
 * field root, which holds the same LinearLayout object.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveItemCharitySwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSwitch;

    /**
     * Same object as rootView, set in bind by casting the root rather than by a findViewById
     * lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvSwitch;

    private LiveItemCharitySwitchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSwitch, @NonNull LinearLayout root, @NonNull TextView tvSwitch) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.root = root;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemCharitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemCharitySwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.live_item_charity_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemCharitySwitchBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is assigned before each lookup, so after a break it holds the missing child's id. For
        // example, it is R.id.tv_switch when only the text view is absent.
        missingId: {
            id = R.id.iv_switch;
            ImageView ivSwitch = rootView.findViewById(id);
            if (ivSwitch == null) {
                break missingId;
            }

            // This cast runs only after the image lookup succeeds. So a root that is not a
            // LinearLayout throws ClassCastException here even when the text view is also missing.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_switch;
            TextView tvSwitch = rootView.findViewById(id);
            if (tvSwitch == null) {
                break missingId;
            }

            return new LiveItemCharitySwitchBinding((LinearLayout) rootView, ivSwitch, root, tvSwitch);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
