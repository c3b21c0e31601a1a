/*
 * Wraps the pusher setting item layout, a ConstraintLayout root holding an ImageView and a
 * TextView. Both inflate methods end in bind, which looks up iv_setting_res and then
 * iv_setting_text, stopping at the first one missing. The TextView is held in ivSettingText and
 * found by R.id.iv_setting_text.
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

public final class LiveItemPusherSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSettingRes;

    /**
     * findViewById's result is cast to TextView on assignment in bind. So the view under
     * iv_setting_text must be a TextView, or a ClassCastException follows.
     */
    @NonNull
    public final TextView ivSettingText;

    private LiveItemPusherSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSettingRes, @NonNull TextView ivSettingText) {
        this.rootView = rootView;
        this.ivSettingRes = ivSettingRes;
        this.ivSettingText = ivSettingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemPusherSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemPusherSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true it must be non-null, since
        // the addView below is called on it.
        View root = inflater.inflate(R.layout.live_item_pusher_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemPusherSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id tracks the current lookup. For example, when iv_setting_res exists but
        // iv_setting_text does not, id is R.id.iv_setting_text at the throw.
        missingId: {
            id = R.id.iv_setting_res;
            ImageView ivSettingRes = rootView.findViewById(id);
            if (ivSettingRes == null) {
                break missingId;
            }

            id = R.id.iv_setting_text;
            TextView ivSettingText = rootView.findViewById(id);
            if (ivSettingText == null) {
                break missingId;
            }

            // Reached only with both children found. The root itself must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new LiveItemPusherSettingBinding((ConstraintLayout) rootView, ivSettingRes,
                    ivSettingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
