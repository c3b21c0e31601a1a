/*
 * Binds the login protocol row, a LinearLayout with a CheckBox and a TextView, to typed fields.
 * inflate creates account_view_login_protocol and forwards the root to bind. bind requires both
 * children and otherwise throws with the missing id's name.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;

public final class AccountViewLoginProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbProtocolAgree;

    @NonNull
    public final TextView tvProtocol;

    private AccountViewLoginProtocolBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbProtocolAgree, @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.cbProtocolAgree = cbProtocolAgree;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountViewLoginProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountViewLoginProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false yields the LinearLayout root itself; attaching afterwards
        // keeps that root as bind's input.
        View root = inflater.inflate(R.layout.account_view_login_protocol, parent, false);
        // When this is true, parent cannot be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountViewLoginProtocolBinding bind(@NonNull View rootView) {
        int id;
        // cbProtocolAgree is checked before tvProtocol, so if both are absent the error names
        // cb_protocol_agree.
        missingId: {
            id = R.id.cb_protocol_agree;
            CheckBox cbProtocolAgree = (CheckBox) rootView.findViewById(id);
            if (cbProtocolAgree == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = (TextView) rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new AccountViewLoginProtocolBinding((LinearLayout) rootView, cbProtocolAgree,
                    tvProtocol);
        }
        // Reached only by a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
