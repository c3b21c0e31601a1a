/*
 * Wraps the more-tool item layout, a LinearLayout root holding an ImageView and a TextView. Both
 * inflate methods end in bind, which looks up iv_tool before tv_tool and reports the first one
 * missing. The public field root and the private rootView behind getRoot are the same
 * LinearLayout.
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

public final class LiveItemMoreToolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTool;

    /**
     * Holds the root view itself, cast in bind, not a separate child found by id.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTool;

    private LiveItemMoreToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTool,
            @NonNull LinearLayout root, @NonNull TextView tvTool) {
        this.rootView = rootView;
        this.ivTool = ivTool;
        this.root = root;
        this.tvTool = tvTool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemMoreToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemMoreToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so bind gets the inflated root. A true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.live_item_more_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemMoreToolBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // If iv_tool is missing, the block exits with id = R.id.iv_tool, and tv_tool is never
        // looked up. If only tv_tool is missing, id has already moved on to R.id.tv_tool.
        missingId: {
            id = R.id.iv_tool;
            ImageView ivTool = rootView.findViewById(id);
            if (ivTool == null) {
                break missingId;
            }

            // Runs only after iv_tool is found. A root that is not a LinearLayout throws
            // ClassCastException here, before tv_tool is checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_tool;
            TextView tvTool = rootView.findViewById(id);
            if (tvTool == null) {
                break missingId;
            }

            return new LiveItemMoreToolBinding((LinearLayout) rootView, ivTool, root, tvTool);
        }
        // The resource name, in package:type/entry form, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
