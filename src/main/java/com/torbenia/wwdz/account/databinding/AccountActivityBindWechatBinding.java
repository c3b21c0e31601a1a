/*
 * Holds typed references to the logo, bottom spacer and tvBindWechat text of the
 * account_activity_bind_wechat layout, rooted in a RelativeLayout. Callers inflate through either
 * inflate overload or hand an existing root to bind. Every path ends in bind, which resolves the
 * three children in order and throws on the first one not found.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;

public final class AccountActivityBindWechatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLoginLogo;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final TextView tvBindWechat;

    private AccountActivityBindWechatBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLoginLogo, @NonNull Space spaceBottom,
            @NonNull TextView tvBindWechat) {
        this.rootView = rootView;
        this.ivLoginLogo = ivLoginLogo;
        this.spaceBottom = spaceBottom;
        this.tvBindWechat = tvBindWechat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens below so that the
        // returned view is the new root, which is what bind expects.
        View root = inflater.inflate(R.layout.account_activity_bind_wechat, parent, false);
        // If attachToParent is true and parent is null, addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityBindWechatBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single failure path. id always holds the id of the lookup
        // that just ran, so a break reports exactly the first missing view.
        missingId: {
            id = R.id.iv_login_logo;
            ImageView ivLoginLogo = (ImageView) rootView.findViewById(id);
            if (ivLoginLogo == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = (Space) rootView.findViewById(id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.tv_bind_wechat;
            TextView tvBindWechat = (TextView) rootView.findViewById(id);
            if (tvBindWechat == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a RelativeLayout for
            // the cast to hold.
            return new AccountActivityBindWechatBinding((RelativeLayout) rootView, ivLoginLogo,
                    spaceBottom, tvBindWechat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
