/*
 * Wraps the live_view_bottom_page_content layout, a ConstraintLayout root with two ImageViews, a
 * TextView and a plain View, each exposed as a final field. Both inflate methods end in bind. bind
 * looks the children up in the order more, share, input, background and stops at the first miss.
 * That child alone is named in the exception, so at most one missing view is reported per failure.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveViewBottomPageContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLiveBottomMore;

    @NonNull
    public final ImageView ivLiveBottomShare;

    @NonNull
    public final TextView tvLiveBottomInput;

    /**
     * Typed as plain View, so whatever view type sits under view_bottom_bg binds without a type
     * check. The other three fields fail with ClassCastException if their views are of the wrong
     * type.
     */
    @NonNull
    public final View viewBottomBg;

    private LiveViewBottomPageContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLiveBottomMore, @NonNull ImageView ivLiveBottomShare,
            @NonNull TextView tvLiveBottomInput, @NonNull View viewBottomBg) {
        this.rootView = rootView;
        this.ivLiveBottomMore = ivLiveBottomMore;
        this.ivLiveBottomShare = ivLiveBottomShare;
        this.tvLiveBottomInput = tvLiveBottomInput;
        this.viewBottomBg = viewBottomBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewBottomPageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewBottomPageContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is added afterwards if
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.live_view_bottom_page_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewBottomPageContentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups stop at the first miss. For example, if both iv_live_bottom_share and
        // view_bottom_bg are absent, id is R.id.iv_live_bottom_share at the throw, and the input
        // and background are never searched.
        missingId: {
            id = R.id.iv_live_bottom_more;
            ImageView ivLiveBottomMore = rootView.findViewById(id);
            if (ivLiveBottomMore == null) {
                break missingId;
            }

            id = R.id.iv_live_bottom_share;
            ImageView ivLiveBottomShare = rootView.findViewById(id);
            if (ivLiveBottomShare == null) {
                break missingId;
            }

            id = R.id.tv_live_bottom_input;
            TextView tvLiveBottomInput = rootView.findViewById(id);
            if (tvLiveBottomInput == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = rootView.findViewById(id);
            if (viewBottomBg == null) {
                break missingId;
            }

            // Built only after all four children are found. The root must itself be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new LiveViewBottomPageContentBinding((ConstraintLayout) rootView,
                    ivLiveBottomMore, ivLiveBottomShare, tvLiveBottomInput, viewBottomBg);
        }
        // getResourceName yields the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
